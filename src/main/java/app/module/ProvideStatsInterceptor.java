/*
 * Builds the stats Retrofit: invoke resolves the OkHttpClient under "stats_interceptor" and passes
 * it to NetworkModulesKt.createDefaultRetrofit, the same factory ProvideInterceptor uses for the
 * "interceptor" client; only the client differs.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Stateless apart from the module definition; the container supplies a ParameterList that is only
 * null-checked.
 */
public final class ProvideStatsInterceptor extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createDefaultRetrofit(
                (OkHttpClient) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "stats_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    public ProvideStatsInterceptor(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        // Arity one, matching invoke's single parameter.
        super(1);
        this.component = dependencyScope;
    }
}
