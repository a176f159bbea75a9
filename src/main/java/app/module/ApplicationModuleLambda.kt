/*
 * Supplies the OAuth service to Koin by resolving the registered OAuthServiceImpl and passing it,
 * with the Android application context, to createOAuthService.
 */
package app.module

import android.app.Application

import app.auth.network.OAuthServiceImpl

class ApplicationModuleLambda(private val dependencyScope: org.koin.dsl.context.ModuleDefinition) : Function1<org.koin.core.parameter.ParameterList, Any?> {
    /**
     * The incoming parameter list is ignored; both inputs come from the module's Koin context, so
     * OAuthServiceImpl must be registered first.
     */
    override fun invoke(it: org.koin.core.parameter.ParameterList): Any = NetworkModulesKt.createOAuthService(
        dependencyScope.koinContext.instanceRegistry.resolve(
            org.koin.core.instance.InstanceRequest("default", OAuthServiceImpl::class, null, f.a.a.e.b.o)
        ) as OAuthServiceImpl,
        org.koin.android.ext.koin.ModuleDefinitionExtKt.androidContext(dependencyScope).applicationContext as Application
    )
}
