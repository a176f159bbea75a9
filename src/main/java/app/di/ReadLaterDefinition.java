package app.di;

import app.main.MainViewModel;
import app.network.adictiz.EventContestRepository;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * MainViewModel provider
 */
public final class ReadLaterDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds a MainViewModel from the event contest repository.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        f.a.a.a.a resolver = module.f.a;
        KClass repositoryClass = Reflection.getOrCreateKotlinClass(EventContestRepository.class);
        // The empty name must match the name the repository is registered under.
        EventContestRepository eventContestRepository =
                (EventContestRepository) resolver.a(new f.a.a.a.h_2("", repositoryClass, null, emptyParameters));
        return new MainViewModel(eventContestRepository);
    }

    public ReadLaterDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
