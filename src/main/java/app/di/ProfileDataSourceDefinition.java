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
public final class ProfileDataSourceDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds a SplashScreenViewModel, using the same repository lookup as the login provider.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        f.a.a.a.a resolver = module.f.a;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(LoginRepository.class);
        // The empty name must match the name the repository is registered under, or resolution
        // fails.
        LoginRepository loginRepository =
                (LoginRepository) resolver.a(new f.a.a.a.h_2("", repositoryClass, null, emptyParameters));
        return new SplashScreenViewModel(loginRepository);
    }

    public ProfileDataSourceDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
