/*
 * Exposes the app's Koin module, built once from AppModuleDefinition's registration block.
 */
package app.di;

import kotlin.jvm.functions.Function1;

public final class AppModules {
    public static final Function1<org.koin.core.KoinContext, org.koin.dsl.context.ModuleDefinition> appModule = org.koin.dsl.module.ModuleKt.module(null, false, false, AppModuleDefinition.INSTANCE, 7);
}
