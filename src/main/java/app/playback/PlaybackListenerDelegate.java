package app.playback;

import app.offline.download.PlayerCallback;
import fr.ralnelor.lpmservices.data.model.Track;

/**
 * Forwards each download callback to whichever listener the PlayerManager holds at the moment of
 * the call.
 */
public final class PlaybackListenerDelegate implements PlayerCallback {
    
    public final PlayerManager playerManager;

    public PlaybackListenerDelegate(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onTrackUpdated(int i, Track failedTrack, String reason) {
        // The listener is read again on each call and may be null. When it is null the event is
        // dropped, not queued.
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackUpdated(i, failedTrack, reason);
        }
    }

    @Override
    public void onTrackRemoved(int i, Track completedTrack) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackRemoved(i, completedTrack);
        }
    }

    @Override
    public void onPlaylistEnded() {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onPlaylistEnded();
        }
    }

    @Override
    public void onQueueCleared(int i) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onQueueCleared(i);
        }
    }

    @Override
    public void onTrackAdded(int i, Track progressTrack) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackAdded(i, progressTrack);
        }
    }

    @Override
    public void onTrackChanged(int i, Track queuedTrack, boolean flag) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackChanged(i, queuedTrack, flag);
        }
    }
}
