package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.playback.StatsRetryInterceptor;

/**
 * Factory passing the StatsRetryInterceptor bound as "stats_interceptor" to createStatsClient. The
 * same name also keys e0, Retrofit and StatsApi bindings, so the class disambiguates it.
 */
public final class ProvideStatsDependency extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createStatsClient(
                (StatsRetryInterceptor) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "stats_interceptor", Reflection.getOrCreateKotlinClass(StatsRetryInterceptor.class), null, defaultScope)));
    }

    public ProvideStatsDependency(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
