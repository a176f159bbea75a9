package app.di;

import app.playback.PlayerManager;
import fr.ralnelor.ui.player.PlaybackController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * PlaybackController provider
 */
public final class SettingsDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds a PlaybackController around the registered player manager.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        f.a.a.a.a resolver = module.f.a;
        KClass playerManagerClass = Reflection.getOrCreateKotlinClass(PlayerManager.class);
        PlayerManager playerManager =
                (PlayerManager) resolver.a(new f.a.a.a.h_2("", playerManagerClass, null, emptyParameters));
        return new PlaybackController(playerManager);
    }

    public SettingsDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
