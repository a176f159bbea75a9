package app.di;

import app.mymusic.artist.details.ArtistDetailsViewModel;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * ArtistDetailsViewModel provider
 */
public final class OfflineCacheDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds an ArtistDetailsViewModel from the music service.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        f.a.a.a.a resolver = module.f.a;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        LPMServiceImpl lpmService =
                (LPMServiceImpl) resolver.a(new f.a.a.a.h_2("", lpmServiceClass, null, emptyParameters));
        return new ArtistDetailsViewModel(lpmService);
    }

    public OfflineCacheDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
