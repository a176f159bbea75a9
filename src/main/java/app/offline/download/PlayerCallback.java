package app.offline.download;

import fr.ralnelor.lpmservices.data.model.Track;

/**
 * Callbacks about queue changes, each tied to a position in the queue.
 */
public interface PlayerCallback {
    void onTrackAdded(int index, Track track);

    void onTrackRemoved(int index, Track track);

    void onQueueCleared(int index);

    /**
     * reset is passed through exactly as the caller gives it.
     */
    void onTrackChanged(int index, Track track, boolean reset);

    void onTrackUpdated(int index, Track track, String error);

    void onPlaylistEnded();
}
