package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;
import n.q.c.Reflection;
import app.network.activation.ActivationApi;
import r.Retrofit;

/**
 * Builds the ActivationApi proxy from the Retrofit bound as "login_interceptor". The qualifier
 * string and the Retrofit class must both match the registration for the lookup to succeed.
 */
public final class ProvideLoginService extends Lambda implements Function1 {

    public final f.a.c.a.a component;

    @Override
    public Object invoke(Object obj) {
        f.a.a.e.a resolutionContext = (f.a.a.e.a) obj;
        Intrinsics.c(resolutionContext, "it");
        f.a.c.a.a dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.f.a.a(new f.a.a.a.h_2("login_interceptor", Reflection.a(Retrofit.class), null, defaultScope));
        // Fails fast if the container returned null for the Retrofit.
        Intrinsics.c((Retrofit) resolve, "retrofit");
        Object create = ((Retrofit) resolve).create(ActivationApi.class);
        // Rejects a null proxy from create before casting to ActivationApi.
        Intrinsics.b(create, "retrofit.create(LoginService::class.java)");
        return (ActivationApi) create;
    }

    public ProvideLoginService(f.a.c.a.a dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
