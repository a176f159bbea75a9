// Stand-in for Koin 1.0 (not served), written from the app's callers: the container context.
package org.koin.core

import org.koin.core.instance.InstanceRegistry
import org.koin.core.instance.InstanceRequest
import org.koin.core.scope.Scope

class KoinContext(@JvmField val instanceRegistry: InstanceRegistry) {
    inline fun <reified T : Any> get(name: String = "", scope: Scope? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): T =
        instanceRegistry.resolve<Any>(InstanceRequest(name, T::class, scope, parameters)) as T
}
