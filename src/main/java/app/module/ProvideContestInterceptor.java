/*
 * Builds the Retrofit for the contest name: invoke resolves the OkHttpClient registered under
 * "contest_interceptor" and passes it to NetworkModulesKt.createWsRetrofit. ProvideContestService
 * asks for a Retrofit under the same name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

public final class ProvideContestInterceptor extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // The ParameterList is checked for null but otherwise ignored; the result depends only on
        // the registry lookup.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createWsRetrofit(
                (OkHttpClient) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "contest_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    public ProvideContestInterceptor(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        // Declares arity one for the Kotlin Lambda base, matching the single invoke parameter.
        super(1);
        this.component = dependencyScope;
    }
}
