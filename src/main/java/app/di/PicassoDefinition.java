/*
 * Koin lambda that resolves an Android Context from the module's registry and passes it to
 * PicassoProvider.provide, returning whatever that call builds.
 */
package app.di;

import android.content.Context;

import app.analytics.PicassoProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PicassoDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        PicassoProvider provider = PicassoProvider.INSTANCE;
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        // Unlike the definitions that call androidApplication, this one asks the registry for a
        // Context bean, which must be registered under the empty name.
        return provider.provide((Context) module.koinContext.instanceRegistry.resolve(
                new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, emptyParameters)));
    }

    public PicassoDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
