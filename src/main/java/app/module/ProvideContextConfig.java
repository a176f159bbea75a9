/*
 * Builds the stats interceptor, which needs both the Android Context and an OAuthServiceImpl:
 * invoke takes the context from the module definition through androidContext, then resolves
 * OAuthServiceImpl from the registry and passes both to NetworkModulesKt.createStatsInterceptor.
 */
package app.module;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.network.OAuthServiceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The only provider in this package that reads an Android Context in addition to a registry
 * instance.
 */
public final class ProvideContextConfig extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // The context is fetched first; if that call throws, no OAuthServiceImpl lookup happens.
        Context context = org.koin.android.ext.koin.ModuleDefinitionExtKt.androidContext(this.component);
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the unnamed dependency from the container
        return NetworkModulesKt.createStatsInterceptor(
                context, (OAuthServiceImpl) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(OAuthServiceImpl.class), null, defaultScope)));
    }

    public ProvideContextConfig(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
