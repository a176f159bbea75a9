/*
 * Produces the StatsApi: invoke resolves the Retrofit registered as "stats_interceptor", has
 * Retrofit.create generate a proxy implementing StatsApi, and returns it after a non-null check.
 * ProvideStatsRepository then resolves a StatsApi under the same name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.playback.StatsApi;
import retrofit2.Retrofit;

public final class ProvideStatsService extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("stats_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, defaultScope));
        // Null passes the preceding cast, so this check is the point where a missing Retrofit is
        // rejected.
        Intrinsics.checkNotNullParameter((Retrofit) resolve, "retrofit");
        // Retrofit.create works only on interfaces, so StatsApi must stay one.
        Object create = ((Retrofit) resolve).create(StatsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(StatsService::class.java)");
        return (StatsApi) create;
    }

    public ProvideStatsService(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
