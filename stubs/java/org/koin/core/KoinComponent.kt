// Stand-in for Koin 1.0 (not served), written from the app's callers: the component type and its inject() under this package's name.
package org.koin.core

typealias KoinComponent = f.a.f.KoinComponent

inline fun <reified T : Any> f.a.f.a.inject(name: String = "", scope: f.a.a.h.a? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): Lazy<T> =
    lazy { getKoin().a.a(f.a.a.a.h_2(name, T::class, scope, parameters)) as T }
