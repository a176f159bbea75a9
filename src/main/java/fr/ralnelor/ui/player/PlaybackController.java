/*
 * Exposes playback state and controls to the player UI by delegating to the shared PlayerManager
 * and, where needed, to its ExoPlayer directly. Queries read the repeat, shuffle, index and
 * position state. Commands toggle shuffle, cycle repeat, skip and seek, and two LiveEvent streams
 * carry tracks the UI posts for adding or removing. getDuration and getPosition return 0, and the
 * shuffle and repeat toggles do nothing, while PlayerManager holds no player.
 */
package fr.ralnelor.ui.player;

import fr.ralnelor.lpmservices.data.model.Track;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import app.analytics.LiveEvent;
import app.player.base.AbstractPlayerViewModel;
import app.network.playback.PlaybackEvent;
import app.playback.PlayerManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for playback controls that reads state from PlayerManager.
 */
public final class PlaybackController extends AbstractPlayerViewModel {
    /**
     * Streams fed by postAddTrack and postRemoveTrack for observers in the UI.
     */
    public final LiveEvent<Track> addTrackEvents = new LiveEvent<>();
    public final LiveEvent<Track> removeTrackEvents = new LiveEvent<>();

    public PlaybackController(PlayerManager playerManager) {
        super(playerManager);
    }

    public final boolean isShuffleModeEnabled() {
        return getPlayerManager().isShuffleModeEnabled();
    }

    public final boolean isRepeatOne() {
        return getPlayerManager().isRepeatOne();
    }

    public final LiveEvent<Track> getAddTrackEvents() {
        return this.addTrackEvents;
    }

    public final LiveEvent<Track> getRemoveTrackEvents() {
        return this.removeTrackEvents;
    }

    public final boolean isPlaying() {
        return getPlayerManager().isPlaying();
    }

    public final boolean isRepeatAll() {
        return getPlayerManager().isRepeatAll();
    }

    /**
     * Returns false only when the current index equals size - 1. With 3 tracks and index 2 the
     * result is false, and with index 1 it is true. It is also true when repeating all or when
     * there is no index.
     */
    public final boolean isNextAvailable() {
        boolean result = true;
        if (isRepeatAll()) {
            return true;
        }
        Integer currentIndex = getPlayerManager().getCurrentWindowIndex();
        // With an empty list lastIndex is -1, which no real index matches, so the result stays
        // true.
        int lastIndex = getPlayerManager().playingTracks.size() - 1;
        if (currentIndex != null && currentIndex.intValue() == lastIndex) {
            result = false;
        }
        return result;
    }

    public final boolean isPreviousAvailable() {
        if (isRepeatAll()) {
            return true;
        }
        Integer currentIndex = getPlayerManager().getCurrentWindowIndex();
        // Returns false only at index 0; it is true when repeating all or when there is no current index.
        return true ^ (currentIndex != null && currentIndex.intValue() == 0);
    }

    public final long getDuration() {
        ExoPlayer player = getPlayerManager().player;
        if (player == null) {
            return 0;
        }
        // ExoPlayer reports C.TIME_UNSET while the duration is unknown, so callers can see that
        // value instead of a real length.
        return player.getDuration();
    }

    public final long getPosition() {
        ExoPlayer player = getPlayerManager().player;
        if (player == null) {
            return 0;
        }
        return player.getCurrentPosition();
    }

    public final void stop() {
        getPlayerManager().stop();
    }

    public final void playPause() {
        getPlayerManager().togglePlayPause();
    }

    public final void playAt(int position) {
        changeTrack(position);
    }

    public final void toggleShuffle() {
        ExoPlayer player = getPlayerManager().player;
        if (player != null) {
            // Flips the flag on the player itself rather than through a PlayerManager method.
            player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
        }
    }

    public final void cycleRepeat() {
        PlayerManager playerManager = getPlayerManager();
        // The repeat mode cycles all, one, off, all. With no player this does nothing.
        if (playerManager.isRepeatAll()) {
            ExoPlayer player = playerManager.player;
            if (player == null) {
                return;
            }
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else if (playerManager.isRepeatOne()) {
            ExoPlayer player = playerManager.player;
            if (player == null) {
                return;
            }
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        } else {
            ExoPlayer player = playerManager.player;
            if (player == null) {
                return;
            }
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
    }

    /**
     * Captures the position in seconds and clears autoTransition before seeking, and reports the
     * PREVIOUS event even when there is no player to seek.
     */
    public final void skipPrevious() {
        PlayerManager playerManager = getPlayerManager();
        playerManager.savedPosition = playerManager.getPositionSeconds();
        playerManager.autoTransition = false;
        ExoPlayer player = playerManager.player;
        if (player != null) {
            player.seekToPreviousMediaItem();
        }
        // getCurrentTrack is read only after the seek call, while savedPosition holds the time
        // captured before it.
        playerManager.reportPlaybackEvent(PlaybackEvent.PREVIOUS, playerManager.getCurrentTrack(), playerManager.savedPosition);
    }

    /**
     * Mirrors skipPrevious but uses seekToNextMediaItem and the NEXT event; the event is still
     * reported when there is no player.
     */
    public final void skipNext() {
        PlayerManager playerManager = getPlayerManager();
        playerManager.savedPosition = playerManager.getPositionSeconds();
        playerManager.autoTransition = false;
        ExoPlayer player = playerManager.player;
        if (player != null) {
            player.seekToNextMediaItem();
        }
        playerManager.reportPlaybackEvent(PlaybackEvent.NEXT, playerManager.getCurrentTrack(), playerManager.savedPosition);
    }

    public final void postAddTrack(Track track) {
        this.addTrackEvents.postValue(track);
    }

    public final void postRemoveTrack(Track track) {
        this.removeTrackEvents.postValue(track);
    }

    /**
     * Seeks within the current item. checkNotNull throws a NullPointerException when PlayerManager
     * has no current index, so this must only be called while a track is loaded.
     */
    public final void seekTo(int position) {
        PlayerManager playerManager = getPlayerManager();
        Integer currentIndex = getPlayerManager().getCurrentWindowIndex();
        Intrinsics.checkNotNull(currentIndex);
        playerManager.seekTo(currentIndex.intValue(), position);
    }
}
