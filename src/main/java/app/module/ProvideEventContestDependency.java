package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import app.network.contest.AuthorizationInterceptor;

/**
 * Factory calling createContestClient with the AuthorizationInterceptor bound as
 * "event_contest_interceptor". The call matches ProvideContestDependency except for the qualifier,
 * which selects a separate instance.
 */
public final class ProvideEventContestDependency extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createContestClient(
                (AuthorizationInterceptor) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "event_contest_interceptor", Reflection.a(AuthorizationInterceptor.class), null, defaultScope)));
    }

    public ProvideEventContestDependency(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
