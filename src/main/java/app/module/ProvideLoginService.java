/*
 * Produces the ActivationApi: invoke resolves the Retrofit under "login_interceptor", lets
 * Retrofit.create generate a proxy implementing the interface, checks it is non-null and returns
 * it. ProvideLoginRepository asks for an ActivationApi under the same name.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.activation.ActivationApi;
import retrofit2.Retrofit;

public final class ProvideLoginService extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        Object resolve = dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("login_interceptor", Reflection.getOrCreateKotlinClass(Retrofit.class), null, defaultScope));
        // Null slips through the cast above, so this check is what stops a missing Retrofit before
        // create is called on it.
        Intrinsics.checkNotNullParameter((Retrofit) resolve, "retrofit");
        // Retrofit.create builds a dynamic proxy, so ActivationApi has to remain an interface.
        Object create = ((Retrofit) resolve).create(ActivationApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(LoginService::class.java)");
        return (ActivationApi) create;
    }

    public ProvideLoginService(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
