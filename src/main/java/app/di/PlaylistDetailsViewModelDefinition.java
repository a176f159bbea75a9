/*
 * Koin builder for PlaylistDetailsViewModel. It is registered as a factory, so it runs on each
 * request, resolving LPMServiceImpl, LocalPlaylistDao and PlayerManager in that order through the
 * module's Koin context and passing them to the constructor.
 */
package app.di;

import app.mymusic.playlist.PlaylistDetailsViewModel;
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl;
import app.playback.PlayerManager;
import app.playlist.dao.LocalPlaylistDao;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlaylistDetailsViewModelDefinition extends Lambda implements Function1 {
    /**
     * The module this builder was registered in; its koinContext is the registry that every
     * dependency lookup goes through.
     */
    public final org.koin.dsl.context.ModuleDefinition scope;

    public PlaylistDetailsViewModelDefinition(org.koin.dsl.context.ModuleDefinition scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj) {
        // Koin's parameter list must be non-null, though none of its values are read.
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParameterList) obj, "it");
        Object resolve = scope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LPMServiceImpl.class), null, f.a.a.e.b.o));

        Object resolve2 = scope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LocalPlaylistDao.class), null, f.a.a.e.b.o));

        Object resolve3 = scope.koinContext.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PlayerManager.class), null, f.a.a.e.b.o));

        // Each cast matches the class that was requested, so the registry must hold an object of
        // that type under that key.
        return new PlaylistDetailsViewModel((LPMServiceImpl) resolve, (LocalPlaylistDao) resolve2, (PlayerManager) resolve3);
    }
}
