package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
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
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new EventContestRepository((EventContestApi) dependencyScope.f.a.a(new f.a.a.a.h_2(
                "event_contest_interceptor", Reflection.a(EventContestApi.class), null, defaultScope)));
    }

    public ProvideEventContestRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
