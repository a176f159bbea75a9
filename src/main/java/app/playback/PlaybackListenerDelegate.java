/*
 * Relays each DownloadListener callback, with the same arguments, to PlayerManager's
 * playerListener. The field is read anew on every callback, so a listener that is assigned or
 * replaced after this delegate is built still receives events. While the field is null, events are
 * dropped without error.
 */
package app.playback;

import app.offline.download.DownloadListener;
import fr.ralnelor.lpmservices.data.model.Track;

public final class PlaybackListenerDelegate implements DownloadListener {
    
    public final PlayerManager playerManager;

    public PlaybackListenerDelegate(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    @Override
    public void onDownloadFailed(int playlistId, Track track, String error) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadFailed(playlistId, track, error);
        }
    }

    @Override
    public void onDownloadCompleted(int playlistId, Track track) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadCompleted(playlistId, track);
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
    public void onPlaylistRemoved(int playlistId) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onPlaylistRemoved(playlistId);
        }
    }

    @Override
    public void onDownloadProgress(int playlistId, Track track) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadProgress(playlistId, track);
        }
    }

    @Override
    public void onDownloadQueued(int playlistId, Track track, boolean waitingOnNetwork) {
        DownloadListener playerListener = this.playerManager.playerListener;
        if (playerListener != null) {
            playerListener.onDownloadQueued(playlistId, track, waitingOnNetwork);
        }
    }
}
