/*
 * Reacts to a player error given as a numeric code and a message. Depending on the code, it either
 * rebuilds and re-prepares the playlist or stops playback. In every case it then passes the code
 * and message on to each error listener of PlayerManager.
 */
package app.playback;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaybackErrorHandler extends Lambda implements Function2 {
    
    public final PlayerManager playerManager;

    public PlaybackErrorHandler(PlayerManager playerManager) {
        super(2);
        this.playerManager = playerManager;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int code = ((Number) obj).intValue();
        String message = (String) obj2;
        // Code 101 pauses first and then reloads and prepares the same playlist, so the player
        // becomes ready again but does not resume by itself.
        if (code == 101) {
            ExoPlayer player = this.playerManager.player;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            PlayerManager playerManager2 = this.playerManager;
            ExoPlayer player2 = playerManager2.player;
            if (player2 != null) {
                player2.setMediaSource(playerManager2.playlist);
            }
            ExoPlayer player3 = this.playerManager.player;
            if (player3 != null) {
                player3.prepare();
            }
        } else if (code != 429) {
            // Any code other than 101 and 429 restarts from the default position and resets
            // currentIndex to -1 before reloading; play-when-ready is left unchanged.
            PlayerManager playerManager3 = this.playerManager;
            ExoPlayer player = playerManager3.player;
            if (player != null) {
                player.seekToDefaultPosition();
            }
            playerManager3.currentIndex = -1;
            PlayerManager playerManager4 = this.playerManager;
            ExoPlayer player2 = playerManager4.player;
            if (player2 != null) {
                player2.setMediaSource(playerManager4.playlist);
            }
            ExoPlayer player3 = this.playerManager.player;
            if (player3 != null) {
                player3.prepare();
            }
        } else {
            // Code 429 stops the player and empties the playlist, with no reload.
            this.playerManager.stop();
            this.playerManager.playlist.clear();
        }
        for (Function2 listener : this.playerManager.errorListeners) {
            listener.invoke(Integer.valueOf(code), message);
        }
        return Unit.INSTANCE;
    }
}
