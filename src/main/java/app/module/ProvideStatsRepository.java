package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.playback.StatsApi;
import app.network.playback.StatsRepository;

/**
 * Factory wrapping the StatsApi resolved under "stats_interceptor" in a StatsRepository. The
 * lookup depends on a StatsApi binding registered with that exact name.
 */
public final class ProvideStatsRepository extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new StatsRepository((StatsApi) dependencyScope.f.a.a(new f.a.a.a.h_2("stats_interceptor", Reflection.getOrCreateKotlinClass(StatsApi.class), null, defaultScope)));
    }

    public ProvideStatsRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
