package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import app.network.contest.ContestApi;
import app.network.contest.ContestServiceImpl;

/**
 * Factory returning a ContestServiceImpl built around the ContestApi resolved under
 * "contest_interceptor". The lookup fails unless a ContestApi binding with that name exists.
 */
public final class ProvideContestRepository extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new ContestServiceImpl((ContestApi) dependencyScope.f.a.a(new f.a.a.a.h_2(
                "contest_interceptor", Reflection.a(ContestApi.class), null, defaultScope)));
    }

    public ProvideContestRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
