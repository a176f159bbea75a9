package app.playback

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import app.offline.download.TrackEncryptor
import app.player.crypto.EncryptedDataSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import fr.ralnelor.lpmservices.data.model.Track
import java.io.File

/**
 * The source of one track: its encrypted downloaded file when it has a local path, else its
 * stream. The item's tag is the description whose extras carry the track as JSON.
 */
fun ConcatenatingMediaSource.createMediaSource(
    context: Context,
    playlistMagicTitle: String,
    track: Track
): MediaSource {
    val extras = Bundle()
    // The whole track travels in the description as Gson JSON under this key.
    extras.putString("fr.ralnelor.METADATA_KEY_LPM_SERIALIZED_TRACK", Gson().toJson(track))
    val description = MediaDescriptionCompat.Builder()
        .setMediaId(track.id.toString())
        .setTitle(track.title)
        .setSubtitle(track.artists.joinToString { it.name })
        .setDescription(playlistMagicTitle)
        .setIconUri(track.cover?.let { Uri.parse(it) })
        .setExtras(extras)
        .build()
    val localPath = track.localPath
    val factory: DataSource.Factory
    val uri: Uri
    if (localPath != null) {
        // Downloaded files are read through EncryptedDataSourceFactory, keyed by the UTF-8 bytes
        // of the device id from TrackEncryptor.
        val key = TrackEncryptor().getDeviceId(context)
        factory = EncryptedDataSourceFactory(Util.getUtf8Bytes(key), FileDataSource())
        uri = Uri.fromFile(File(localPath))
    } else {
        val token = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
            .getString("access_token", "")
        factory = DefaultHttpDataSource.Factory()
        // The stream address goes through ServerAddress.of, so the app.server property redirects
        // it.
        uri = Uri.parse(app.network.ServerAddress.of("https://backend.example/tracks/") + "${track.id}/stream?authorization=$token")
    }
    // DescriptionAdapter reads this tag for the notification title, text and art.
    val item = MediaItem.Builder().setUri(uri).setTag(description).build()
    return ProgressiveMediaSource.Factory(factory).createMediaSource(item)
}
