// Stand-in for Koin 1.0 (not served), written from the app's callers: module(), called with its defaults mask.
package org.koin.dsl.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;

public final class ModuleKt {
    public static Function1 module(String path, boolean createOnStart, boolean override, Function1<? super ModuleDefinition, Unit> declaration, int mask) {
        return (Function1<KoinContext, ModuleDefinition>) context -> {
            ModuleDefinition module = new ModuleDefinition(context);
            declaration.invoke(module);
            return module;
        };
    }
}
