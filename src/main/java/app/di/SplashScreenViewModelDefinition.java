/*
 * Koin lambda that builds a SplashScreenViewModel around a LoginRepository. The repository is
 * resolved from the module's instance registry by empty name and Kotlin class each time invoke
 * runs.
 */
package app.di;

import app.config.SplashScreenViewModel;
import app.network.activation.LoginRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * SplashScreenViewModel provider
 */
public final class SplashScreenViewModelDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(LoginRepository.class);
        LoginRepository loginRepository =
                (LoginRepository) resolver.resolve(new org.koin.core.instance.InstanceRequest("", repositoryClass, null, emptyParameters));
        return new SplashScreenViewModel(loginRepository);
    }

    public SplashScreenViewModelDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
