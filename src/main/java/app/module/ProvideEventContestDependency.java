package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createContestClient(
                (AuthorizationInterceptor) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "event_contest_interceptor", Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, defaultScope)));
    }

    public ProvideEventContestDependency(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
