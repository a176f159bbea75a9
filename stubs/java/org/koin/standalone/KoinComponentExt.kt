// Stand-in for Koin 1.0 (not served), written from the app's callers: inject() for components.
package org.koin.standalone

import org.koin.core.scope.Scope

inline fun <reified T : Any> KoinComponent.inject(name: String = "", scope: Scope? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): Lazy<T> =
    lazy { getKoin().get<T>(name, scope, parameters) }
