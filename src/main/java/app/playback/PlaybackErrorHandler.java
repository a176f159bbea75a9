package app.playback;

import i.d.a.b.g2;
import i.d.a.b.i2;
import i.d.a.b.w1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles playback errors by the integer code and then notifies every error listener, whatever the
 * code was.
 */
public final class PlaybackErrorHandler extends Lambda implements Function2 {
    
    public final PlayerManager playerManager;

    public PlaybackErrorHandler(PlayerManager playerManager) {
        super(2);
        this.playerManager = playerManager;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        // On code 101 the player pauses, reloads the playlist and prepares again, and the current
        // index is kept.
        if (intValue == 101) {
            g2 player = this.playerManager.player;
            if (player != null) {
                ((i2) player).a(false);
            }
            PlayerManager playerManager2 = this.playerManager;
            g2 player2 = playerManager2.player;
            if (player2 != null) {
                ((i2) player2).a(playerManager2.playlist);
            }
            g2 player3 = this.playerManager.player;
            if (player3 != null) {
                ((i2) player3).C();
            }
        } else if (intValue != 429) {
            PlayerManager playerManager3 = this.playerManager;
            g2 player = playerManager3.player;
            if (player != null) {
                ((w1) player).a();
            }
            playerManager3.currentIndex = -1;
            PlayerManager playerManager4 = this.playerManager;
            g2 player2 = playerManager4.player;
            if (player2 != null) {
                ((i2) player2).a(playerManager4.playlist);
            }
            g2 player3 = this.playerManager.player;
            if (player3 != null) {
                ((i2) player3).C();
            }
        } else {
            // On code 429 the manager stops and the playlist is cleared, with no reload.
            this.playerManager.stop();
            this.playerManager.playlist.j();
        }
        for (Function2 listener : this.playerManager.errorListeners) {
            listener.invoke(Integer.valueOf(intValue), str);
        }
        return Unit.INSTANCE;
    }
}
