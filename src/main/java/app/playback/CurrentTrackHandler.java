/*
 * Kotlin callback that ignores its argument and re-reads PlayerManager's current track. When there
 * is one, it records the track, sends a pending STARTED stats event and notifies every track
 * listener; a missing track is only logged.
 */
package app.playback;

import app.network.playback.PlaybackEvent;
import fr.ralnelor.lpmservices.data.model.Track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class CurrentTrackHandler extends Lambda implements Function1 {
    
    public final PlayerManager playerManager;

    public CurrentTrackHandler(PlayerManager playerManager) {
        super(1);
        this.playerManager = playerManager;
    }

    @Override
    public Object invoke(Object obj) {
        Track track = this.playerManager.getCurrentTrack();
        Unit result = null;
        if (track != null) {
            PlayerManager playerManager2 = this.playerManager;
            String message = Intrinsics.stringPlus("current track id sendStats: ", Integer.valueOf(track.getId()));
            Timber.v(message);
            playerManager2.currentTrack = track;
            // statsPending is cleared before sending, so a pending STARTED goes out once even if
            // this callback runs again for the same track.
            if (playerManager2.statsPending) {
                playerManager2.statsPending = false;
                playerManager2.sendStats(PlaybackEvent.STARTED, playerManager2.getPositionSeconds(), null);
                Timber.v("START 0");
            }
            for (Function1 listener : playerManager2.trackListeners) {
                listener.invoke(track);
            }
            result = Unit.INSTANCE;
        }
        if (result == null) {
            Timber.e("Current track is null");
        }
        return Unit.INSTANCE;
    }
}
