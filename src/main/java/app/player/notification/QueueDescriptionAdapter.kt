/*
 * Gives the media session's queue a description for each timeline window by reading the
 * MediaDescriptionCompat stored as that window's tag.
 */
package app.player.notification

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * MediaSession Queue items descriptions
 */

class QueueDescriptionAdapter(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
    /**
     * A window without a tag gets an empty description; a tag of any other type makes the cast
     * throw.
     */
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        return (player.currentTimeline.getWindow(windowIndex,
            Timeline.Window(), 0).tag)
            ?.let {it as MediaDescriptionCompat}
            ?: MediaDescriptionCompat.Builder().build()
    }
}
