// Stand-in for Koin 1.0 (not served), written from the app's callers: startKoin and inject() for Android components.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<(KoinContext) -> ModuleDefinition>) {
    val koin = KoinContext(InstanceRegistry())
    for (module in modules) {
        koin.instanceRegistry.definitions.addAll(module(koin).definitions)
    }
    val context = ModuleDefinition(koin)
    context.definitions.add(BeanDefinition<Context>("", Context::class, null, null, Kind.Single, false, false, null, { _: Any? -> androidContext }, 140))
    if (androidContext is Application) {
        context.definitions.add(BeanDefinition<Application>("", Application::class, null, null, Kind.Single, false, false, null, { _: Any? -> androidContext }, 140))
    }
    koin.instanceRegistry.definitions.addAll(context.definitions)
    q.b.koin = koin
}

fun ComponentCallbacks.getKoin(): KoinContext = q.b.a()

inline fun <reified T : Any> ComponentCallbacks.inject(name: String = "", scope: Scope? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): Lazy<T> =
    lazy { getKoin().get<T>(name, scope, parameters) }
