/*
 * Builds a LoginRepository around the ActivationApi registered under "login_interceptor";
 * ProvideLoginService returns an ActivationApi and draws its Retrofit from the same name. Each
 * invoke creates a new repository.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.network.activation.ActivationApi;
import app.network.activation.LoginRepository;

/**
 * Container-invoked factory holding only the module definition it was built with.
 */
public final class ProvideLoginRepository extends Lambda implements Function1 {

    public final org.koin.dsl.context.ModuleDefinition component;

    @Override
    public Object invoke(Object obj) {
        org.koin.core.parameter.ParameterList resolutionContext = (org.koin.core.parameter.ParameterList) obj;
        // The parameter list carries nothing used here; it is only null-checked so a bad call
        // fails early.
        Intrinsics.checkNotNullParameter(resolutionContext, "it");
        org.koin.dsl.context.ModuleDefinition dependencyScope = this.component;
        f.a.a.e.b defaultScope = f.a.a.e.b.o;
        // resolves the named dependency from the container
        return new LoginRepository((ActivationApi) dependencyScope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(
                "login_interceptor", Reflection.getOrCreateKotlinClass(ActivationApi.class), null, defaultScope)));
    }

    public ProvideLoginRepository(org.koin.dsl.context.ModuleDefinition dependencyScope) {
        super(1);
        this.component = dependencyScope;
    }
}
