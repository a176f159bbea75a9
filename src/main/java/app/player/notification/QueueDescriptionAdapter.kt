package app.player.notification

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import i.d.a.b.c4.a.c
import i.d.a.b.f3
import i.d.a.b.i2
import i.d.a.b.u3

/**
 * MediaSession Queue items descriptions
 */

class QueueDescriptionAdapter(mediaSession: MediaSessionCompat) : c(mediaSession) {
    /**
     * Looks up the queue item at windowIndex and returns its stored description, or an empty
     * description when that item carries none.
     */
    override fun a(player: f3, windowIndex: Int): MediaDescriptionCompat {
        return ((player as i2).u().a(windowIndex,
            u3.c(), 0).p)
            ?.let {it as MediaDescriptionCompat}
            ?: MediaDescriptionCompat.Builder().build()
    }
}
