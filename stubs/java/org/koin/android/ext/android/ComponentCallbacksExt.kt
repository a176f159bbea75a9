// Stand-in for Koin 1.0 (not served), written from the app's callers: startKoin and inject() for Android components.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<(f.a.a.c) -> f.a.c.a.a>) {
    val koin = f.a.a.c(f.a.a.a.a())
    for (module in modules) {
        koin.a.definitions.addAll(module(koin).a_4)
    }
    val context = f.a.c.a.a(koin)
    context.a_4.add(f.a.c.b.b<Context>("", Context::class, null, null, f.a.c.b.c.Single, false, false, null, { _: Any? -> androidContext }, 140))
    if (androidContext is Application) {
        context.a_4.add(f.a.c.b.b<Application>("", Application::class, null, null, f.a.c.b.c.Single, false, false, null, { _: Any? -> androidContext }, 140))
    }
    koin.a.definitions.addAll(context.a_4)
    q.b.koin = koin
}

inline fun <reified T : Any> ComponentCallbacks.inject(name: String = "", scope: f.a.a.h.a? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): Lazy<T> =
    lazy { q.b.a(this).a.a(f.a.a.a.h_2(name, T::class, scope, parameters)) as T }
