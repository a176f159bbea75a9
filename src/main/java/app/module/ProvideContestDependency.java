package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createContestClient(
                (AuthorizationInterceptor) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "contest_interceptor", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, defaultScope)));
    }

    public ProvideContestDependency(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
