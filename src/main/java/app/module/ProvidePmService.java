/*
 * Produces the MusicApi: invoke resolves the Retrofit registered under "interceptor", has
 * Retrofit.create build a proxy implementing MusicApi and returns it after a non-null check.
 * ProvideInterceptor passes the OkHttpClient of that name to createDefaultRetrofit, and
 * ProvidePmRepository resolves the MusicApi under it.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.music.MusicApi;
import retrofit2.Retrofit;

public final class ProvidePmService extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, defaultScope));
        // The cast lets null through, so this check rejects a null Retrofit before create is
        // called.
        Intrinsics.checkNotNullParameter((Retrofit) resolve, "retrofit");
        // create needs MusicApi to be an interface, since Retrofit implements it with a runtime
        // proxy.
        Object create = ((Retrofit) resolve).create(MusicApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(LPMService::class.java)");
        return (MusicApi) create;
    }

    public ProvidePmService(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
