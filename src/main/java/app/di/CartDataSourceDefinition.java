package app.di;

import app.contest.form.ContestFormViewModel;
import app.network.contest.ContestServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * ContestFormViewModel provider
 */
public final class CartDataSourceDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds a ContestFormViewModel from the contest service registered in the container.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        f.a.a.a.a resolver = module.f.a;
        KClass serviceClass = Reflection.getOrCreateKotlinClass(ContestServiceImpl.class);
        // The empty name must match the name the contest service is registered under.
        ContestServiceImpl contestService =
                (ContestServiceImpl) resolver.a(new f.a.a.a.h_2("", serviceClass, null, emptyParameters));
        return new ContestFormViewModel(contestService);
    }

    public CartDataSourceDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
