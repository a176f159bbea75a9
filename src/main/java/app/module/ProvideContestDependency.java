package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import app.network.contest.AuthorizationInterceptor;

/**
 * Factory handing the AuthorizationInterceptor bound as "contest_interceptor" to
 * createContestClient. The same builder serves the event-contest binding, and only the qualifier
 * separates the two.
 */
public final class ProvideContestDependency extends Lambda implements Function1 {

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
                        "contest_interceptor", Reflection.a(AuthorizationInterceptor.class), null, defaultScope)));
    }

    public ProvideContestDependency(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
