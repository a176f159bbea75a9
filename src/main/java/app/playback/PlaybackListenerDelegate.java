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
    public void onTrackUpdated(int index, Track track, String error) {
        // The listener is read again on each call and may be null. When it is null the event is
        // dropped, not queued.
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackUpdated(index, track, error);
        }
    }

    @Override
    public void onTrackRemoved(int index, Track track) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackRemoved(index, track);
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
    public void onQueueCleared(int index) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onQueueCleared(index);
        }
    }

    @Override
    public void onTrackAdded(int index, Track track) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackAdded(index, track);
        }
    }

    @Override
    public void onTrackChanged(int index, Track track, boolean reset) {
        PlayerCallback playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onTrackChanged(index, track, reset);
        }
    }
}
