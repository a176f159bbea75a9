package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import p.e0;

/**
 * Factory handing the e0 bound as "event_contest_interceptor" to createEventContestRetrofit. The
 * qualifier string must match its registration exactly, since a misspelled name resolves nothing.
 */
public final class ProvideEventContestInterceptor extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createEventContestRetrofit(
                (e0) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "event_contest_interceptor", Reflection.a(e0.class), null, defaultScope)));
    }

    public ProvideEventContestInterceptor(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
