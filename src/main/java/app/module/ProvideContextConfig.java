package app.module;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.auth.network.OAuthServiceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory combining the Context taken from the component with the OAuthServiceImpl bound under the
 * empty qualifier. That key differs from every named binding here, so it needs its own
 * registration.
 */
public final class ProvideContextConfig extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        // The Context is fetched before the container lookup, so a failure to obtain it stops the
        // factory before OAuthServiceImpl is resolved.
        Context context = q.b.b(this.component);
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the unnamed dependency from the container
        return NetworkModulesKt.createStatsInterceptor(
                context, (OAuthServiceImpl) dependencyScope.f.a.a(new f.a.a.a.h_2("", Reflection.getOrCreateKotlinClass(OAuthServiceImpl.class), null, defaultScope)));
    }

    public ProvideContextConfig(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
