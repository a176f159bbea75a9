package app.di;

import app.login.LoginViewModel;
import app.network.activation.LoginRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * LoginViewModel provider
 */
public final class AuthDataSourceDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds a new LoginViewModel, resolving its repository from the module's container at call
     * time.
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
        return new LoginViewModel(loginRepository);
    }

    public AuthDataSourceDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
