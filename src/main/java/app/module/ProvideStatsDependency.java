/*
 * Builds the stats HTTP client: invoke resolves the StatsRetryInterceptor registered under
 * "stats_interceptor" and passes it to NetworkModulesKt.createStatsClient. ProvideStatsInterceptor
 * then asks for an OkHttpClient under that same name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.playback.StatsRetryInterceptor;

public final class ProvideStatsDependency extends Lambda implements Function1 {

    /**
     * Final handle to the module definition, set by the constructor and read by every invoke to
     * reach the instance registry.
     */
    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // Null-checks the parameter list, which the lookup does not use.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createStatsClient(
                (StatsRetryInterceptor) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "stats_interceptor", Reflection.getOrCreateKotlinClass(StatsRetryInterceptor.class), null, defaultScope)));
    }

    public ProvideStatsDependency(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
