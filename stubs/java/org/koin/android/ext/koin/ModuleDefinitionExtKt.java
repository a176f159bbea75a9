// Stand-in for Koin 1.0 (not served), written from the app's callers: androidApplication() and androidContext() of a module definition.
package org.koin.android.ext.koin;

import android.app.Application;
import android.content.Context;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.dsl.context.ModuleDefinition;

public final class ModuleDefinitionExtKt {
    public static Application androidApplication(ModuleDefinition module) {
        return (Application) module.koinContext.instanceRegistry.resolve(new InstanceRequest("", JvmClassMappingKt.getKotlinClass(Application.class), null, f.a.a.e.b.o));
    }

    public static Context androidContext(ModuleDefinition module) {
        return (Context) module.koinContext.instanceRegistry.resolve(new InstanceRequest("", JvmClassMappingKt.getKotlinClass(Context.class), null, f.a.a.e.b.o));
    }
}
