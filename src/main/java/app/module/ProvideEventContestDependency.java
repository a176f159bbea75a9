/*
 * Builds the event-contest HTTP client: invoke resolves the AuthorizationInterceptor under
 * "event_contest_interceptor" and passes it to NetworkModulesKt.createContestClient, the same
 * builder ProvideContestDependency uses with "contest_interceptor". Only the registry name
 * separates the two clients.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.contest.AuthorizationInterceptor;

public final class ProvideEventContestDependency extends Lambda implements Function1 {

    /**
     * Stored container handle; being final, it keeps pointing at the definition passed to the
     * constructor for the object's lifetime.
     */
    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // Null-checks the unused parameter list so a bad call fails before the lookup.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createContestClient(
                (AuthorizationInterceptor) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "event_contest_interceptor", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, defaultScope)));
    }

    public ProvideEventContestDependency(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
