package app.playback;

import app.offline.download.DownloadListener;
import fr.ralnelor.lpmservices.data.model.Track;

/**
 * Forwards each download callback to whichever listener the PlayerManager holds at the moment of
 * the call.
 */
public final class PlaybackListenerDelegate implements DownloadListener {
    
    public final PlayerManager playerManager;

    public PlaybackListenerDelegate(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onDownloadFailed(int i, Track failedTrack, String reason) {
        // The listener is read again on each call and may be null. When it is null the event is
        // dropped, not queued.
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadFailed(i, failedTrack, reason);
        }
    }

    @Override
    public void onDownloadCompleted(int i, Track completedTrack) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadCompleted(i, completedTrack);
        }
    }

    @Override
    public void onAllDownloadsCompleted() {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onAllDownloadsCompleted();
        }
    }

    @Override
    public void onPlaylistRemoved(int i) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onPlaylistRemoved(i);
        }
    }

    @Override
    public void onDownloadProgress(int i, Track progressTrack) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadProgress(i, progressTrack);
        }
    }

    @Override
    public void onDownloadQueued(int i, Track queuedTrack, boolean flag) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadQueued(i, queuedTrack, flag);
        }
    }
}
