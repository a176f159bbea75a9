/*
 * Creates the event-contest Retrofit: invoke resolves the OkHttpClient under
 * "event_contest_interceptor" and hands it to NetworkModulesKt.createEventContestRetrofit.
 * ProvideEventContestService then requests a Retrofit under that same name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/**
 * Invoked by the container with a ParameterList; the list is checked for null and otherwise
 * unused, so every call depends only on the registry contents.
 */
public final class ProvideEventContestInterceptor extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createEventContestRetrofit(
                (OkHttpClient) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                        "event_contest_interceptor", Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, defaultScope)));
    }

    /**
     * Captures the module definition used for all later lookups.
     */
    public ProvideEventContestInterceptor(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
