package app.module

import android.app.Application

import app.auth.network.OAuthServiceImpl

class ApplicationModuleLambda(private val dependencyScope: f.a.c.a.a) : Function1<f.a.a.e.a, Any?> {
    override fun invoke(it: f.a.a.e.a): Any = NetworkModulesKt.createOAuthService(
        dependencyScope.f.a.a(
            f.a.a.a.h_2("default", OAuthServiceImpl::class, null, f.a.a.e.b.o)
        ) as OAuthServiceImpl,
        q.b.b(dependencyScope).applicationContext as Application
    )
}
