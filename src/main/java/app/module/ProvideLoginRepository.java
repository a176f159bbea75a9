package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.activation.ActivationApi;
import app.network.activation.LoginRepository;

/**
 * Factory wrapping the ActivationApi resolved under "login_interceptor" in a LoginRepository. An
 * ActivationApi binding registered under that exact name must exist.
 */
public final class ProvideLoginRepository extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new LoginRepository((ActivationApi) dependencyScope.f.a.a(new f.a.a.a.h_2(
                "login_interceptor", Reflection.getOrCreateKotlinClass(ActivationApi.class), null, defaultScope)));
    }

    public ProvideLoginRepository(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
