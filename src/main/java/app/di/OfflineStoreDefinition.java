package app.di;

import app.mymusic.album.details.AlbumDetailsViewModel;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.playback.PlayerManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * AlbumDetailsViewModel provider
 */
public final class OfflineStoreDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds an AlbumDetailsViewModel from the music service and the player manager.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.a.e.b lpmParameters = f.a.a.e.b.o;
        f.a.a.a.a lpmResolver = this.module.f.a;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        // The service is resolved first; a missing registration fails before the player manager is
        // looked up.
        LPMServiceImpl lpmService =
                (LPMServiceImpl) lpmResolver.a(new f.a.a.a.h_2("", lpmServiceClass, null, lpmParameters));
        f.a.a.e.b playerParameters = f.a.a.e.b.o;
        f.a.a.a.a playerResolver = this.module.f.a;
        KClass playerManagerClass = Reflection.getOrCreateKotlinClass(PlayerManager.class);
        PlayerManager playerManager =
                (PlayerManager) playerResolver.a(new f.a.a.a.h_2("", playerManagerClass, null, playerParameters));
        // The argument order must match the constructor: service first, then player manager.
        return new AlbumDetailsViewModel(lpmService, playerManager);
    }

    public OfflineStoreDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
