/*
 * Wraps the event-contest API in an EventContestRepository: invoke resolves the EventContestApi
 * under "event_contest_interceptor", the type ProvideEventContestService returns from the Retrofit
 * of that same name, and constructs a new repository around it per call.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.eventcontest.EventContestApi;
import app.network.adictiz.EventContestRepository;

public final class ProvideEventContestRepository extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // Only null-checks the parameter list; the repository is built solely from the registry
        // lookup.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new EventContestRepository((EventContestApi) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                "event_contest_interceptor", Reflection.getOrCreateKotlinClass(EventContestApi.class), null, defaultScope)));
    }

    public ProvideEventContestRepository(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
