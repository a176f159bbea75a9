/*
 * Builds the OAuth client for the dependency container: invoke looks up the
 * OAuthRequestInterceptor registered under the name "interceptor" and passes it to
 * NetworkModulesKt.createOAuthClient, returning whatever that builds.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.network.OAuthRequestInterceptor;

/**
 * A one-argument Kotlin function object, so the container can call invoke with its parameter list
 * whenever this definition is resolved.
 */
public final class ProvideBaseConfig extends Lambda implements Function1 {

    /**
     * Set once by the constructor and read on every invoke to reach the container's instance
     * registry.
     */
    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // The parameter list is never used; this check only makes a null argument fail before any
        // lookup.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createOAuthClient(
                (OAuthRequestInterceptor) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "interceptor", Reflection.getOrCreateKotlinClass(OAuthRequestInterceptor.class), null, defaultScope)));
    }

    public ProvideBaseConfig(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
