package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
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
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new ContestServiceImpl((ContestApi) dependencyScope.f.a.a(new f.a.a.a.h_2(
                "contest_interceptor", Reflection.getOrCreateKotlinClass(ContestApi.class), null, defaultScope)));
    }

    public ProvideContestRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
