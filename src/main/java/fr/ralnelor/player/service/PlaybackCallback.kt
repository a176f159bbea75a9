/*
 * Serves as the MediaSessionConnector's playback preparer. It declares support for preparing and
 * playing by media id and by search, but each prepare handler has an empty body, and custom
 * commands are left unhandled.
 */
package fr.ralnelor.player.service

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class PlaybackCallback: MediaSessionConnector.PlaybackPreparer {
    /**
     * The connector adds these bits to the session's advertised actions. URI-based actions are not
     * included, so controllers are not offered preparation from a URI.
     */
    override fun getSupportedPrepareActions(): Long {
        return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
    }

    /**
     * Returning false tells the connector that this preparer did not handle the command.
     */
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) =
        false

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {}

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {}

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {}

    override fun onPrepare(playWhenReady: Boolean) {}
}
