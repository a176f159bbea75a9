package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import app.network.eventcontest.EventContestApi;
import r.Retrofit;

/**
 * Builds the EventContestApi proxy from the Retrofit bound as "event_contest_interceptor". Both
 * the qualifier and the Retrofit class key the lookup, so changing either without the registration
 * breaks it.
 */
public final class ProvideEventContestService extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.f.a.a(new f.a.a.a.h_2("event_contest_interceptor", Reflection.a(Retrofit.class), null, defaultScope));
        // Fails fast when the container yields null for the Retrofit dependency.
        Intrinsics.c((Retrofit) resolve, "retrofit");
        Object create = ((Retrofit) resolve).create(EventContestApi.class);
        // Rejects a null result from create before the cast.
        Intrinsics.b(create, "retrofit.create(EventContestService::class.java)");
        return (EventContestApi) create;
    }

    public ProvideEventContestService(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
