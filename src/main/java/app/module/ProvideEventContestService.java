/*
 * Produces the EventContestApi: invoke resolves the Retrofit registered as
 * "event_contest_interceptor", calls Retrofit.create to get a runtime proxy implementing
 * EventContestApi, and returns it after a non-null check. ProvideEventContestRepository then
 * resolves an EventContestApi under the same name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.eventcontest.EventContestApi;
import retrofit2.Retrofit;

public final class ProvideEventContestService extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("event_contest_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, defaultScope));
        // A wrong object type fails at the cast with ClassCastException; a null Retrofit passes
        // the cast and is rejected by this check instead.
        Intrinsics.checkNotNullParameter((Retrofit) resolve, "retrofit");
        // Retrofit.create accepts only interfaces, so EventContestApi must stay an interface for
        // this line to succeed.
        Object create = ((Retrofit) resolve).create(EventContestApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(EventContestService::class.java)");
        return (EventContestApi) create;
    }

    public ProvideEventContestService(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
