/*
 * Builds the default Retrofit for the "interceptor" name: invoke resolves the OkHttpClient
 * registered under that name and passes it to NetworkModulesKt.createDefaultRetrofit.
 * ProvidePmService asks for a Retrofit under the same name, and ProvideStatsInterceptor calls the
 * same factory with the "stats_interceptor" client.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Holds only the container handle; all work happens in invoke, once per call.
 */
public final class ProvideInterceptor extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        // The cast fails with ClassCastException if the container passes anything other than
        // org.koin.core.parameter.ParameterList.
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // The null check comes after the cast, so null passes the cast and is rejected here.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createDefaultRetrofit(
                (OkHttpClient) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    public ProvideInterceptor(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
