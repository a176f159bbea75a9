package app.di;

import android.app.Application;

import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.playback.PlayerManager;
import app.playlist.dao.LocalPlaylistDao;
import app.ui.mymusic.MyMusicViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * MyMusicViewModel provider
 * It also injects the Application instance
 */
public final class SyncManagerDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds a MyMusicViewModel from the application plus three registered dependencies.
     */
    @Override
    public Object invoke(Object parameters) {
        // The application comes from the module itself, not from the container lookup.
        Application application = q.b.a(this.module);
        f.a.a.e.b lpmParameters = f.a.a.e.b.o;
        f.a.a.a.a lpmResolver = this.module.f.a;
        KClass lpmServiceClass = Reflection.getOrCreateKotlinClass(LPMServiceImpl.class);
        // Each of the three lookups below fails on its own if its type is not registered under the
        // empty name.
        LPMServiceImpl lpmService =
                (LPMServiceImpl) lpmResolver.a(new f.a.a.a.h_2("", lpmServiceClass, null, lpmParameters));
        f.a.a.e.b daoParameters = f.a.a.e.b.o;
        f.a.a.a.a daoResolver = this.module.f.a;
        KClass daoClass = Reflection.getOrCreateKotlinClass(LocalPlaylistDao.class);
        LocalPlaylistDao localPlaylistDao =
                (LocalPlaylistDao) daoResolver.a(new f.a.a.a.h_2("", daoClass, null, daoParameters));
        f.a.a.e.b playerParameters = f.a.a.e.b.o;
        f.a.a.a.a playerResolver = this.module.f.a;
        KClass playerManagerClass = Reflection.getOrCreateKotlinClass(PlayerManager.class);
        PlayerManager playerManager =
                (PlayerManager) playerResolver.a(new f.a.a.a.h_2("", playerManagerClass, null, playerParameters));
        // The argument order must match the view model constructor: application, service, DAO,
        // player manager.
        return new MyMusicViewModel(application, lpmService, localPlaylistDao, playerManager);
    }

    public SyncManagerDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
