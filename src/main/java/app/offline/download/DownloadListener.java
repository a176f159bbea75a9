package app.offline.download;

import fr.ralnelor.lpmservices.data.model.Track;

/**
 * Callbacks about offline downloads, each tied to the id of the playlist being downloaded.
 */
public interface DownloadListener {
    void onDownloadProgress(int playlistId, Track track);

    void onDownloadCompleted(int playlistId, Track track);

    /**
     * Gets only the id, because removePlaylist calls this after the playlist has been deleted from
     * the DAO.
     */
    void onPlaylistRemoved(int playlistId);

    /**
     * waitingOnNetwork is passed through exactly as the caller gives it.
     */
    void onDownloadQueued(int playlistId, Track track, boolean waitingOnNetwork);

    void onDownloadFailed(int playlistId, Track track, String error);

    void onAllDownloadsCompleted();
}
