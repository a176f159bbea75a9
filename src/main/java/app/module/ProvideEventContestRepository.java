package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.eventcontest.EventContestApi;
import app.network.adictiz.EventContestRepository;

/**
 * Factory wrapping the EventContestApi resolved under "event_contest_interceptor" in an
 * EventContestRepository. A matching EventContestApi binding under that name is a precondition for
 * resolution.
 */
public final class ProvideEventContestRepository extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new EventContestRepository((EventContestApi) dependencyScope.f.a.a(new f.a.a.a.h_2(
                "event_contest_interceptor", Reflection.getOrCreateKotlinClass(EventContestApi.class), null, defaultScope)));
    }

    public ProvideEventContestRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
