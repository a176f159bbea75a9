/*
 * Builds the contest HTTP client: invoke fetches the AuthorizationInterceptor registered as
 * "contest_interceptor" and hands it to NetworkModulesKt.createContestClient.
 * ProvideEventContestDependency calls the same factory and differs only in asking for the
 * "event_contest_interceptor" name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.contest.AuthorizationInterceptor;

public final class ProvideContestDependency extends Lambda implements Function1 {

    /**
     * Container handle captured at construction; invoke reads its koinContext registry on every
     * call, so the lookup happens when the definition is resolved rather than when this object is
     * built.
     */
    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createContestClient(
                (AuthorizationInterceptor) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "contest_interceptor", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, defaultScope)));
    }

    public ProvideContestDependency(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
