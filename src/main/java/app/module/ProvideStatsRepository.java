/*
 * Wraps the stats API in a StatsRepository: invoke resolves the StatsApi under
 * "stats_interceptor", the type ProvideStatsService returns from the Retrofit of that name, and
 * constructs a new repository each call.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.playback.StatsApi;
import app.network.playback.StatsRepository;

/**
 * Its only state is the final module definition, so results depend on what the registry holds when
 * invoke runs.
 */
public final class ProvideStatsRepository extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // Fails fast on a null parameter list; the list is not otherwise read.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new StatsRepository((StatsApi) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("stats_interceptor", Reflection.getOrCreateKotlinClass(StatsApi.class), null, defaultScope)));
    }

    public ProvideStatsRepository(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
