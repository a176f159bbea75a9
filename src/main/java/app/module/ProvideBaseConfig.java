package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.network.OAuthRequestInterceptor;

/**
 * Factory passing the OAuthRequestInterceptor bound as "interceptor" to createOAuthClient. That
 * qualifier is reused for e0, Retrofit and MusicApi, so the class decides which instance is
 * returned.
 */
public final class ProvideBaseConfig extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return NetworkModulesKt.createOAuthClient(
                (OAuthRequestInterceptor) dependencyScope.f.a.a(new f.a.a.a.h_2(
                        "interceptor", Reflection.getOrCreateKotlinClass(OAuthRequestInterceptor.class), null, defaultScope)));
    }

    public ProvideBaseConfig(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
