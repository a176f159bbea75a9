/*
 * Supplies the playback notification with its title, text, subtext, tap intent and large icon.
 * Each value is read from a MediaDescriptionCompat stored as the tag of the current media item's
 * localConfiguration. The large icon uses a one-entry cache keyed by icon URI. On a miss it
 * returns the default art at once and loads the real art on a background coroutine. The loaded art
 * is then handed over through the callback and saved for later calls.
 */
package app.player.notification

import android.app.PendingIntent
import android.app.Service
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import app.resources.DrawableIds
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Custom Notification Adapter for current content
 */

class DescriptionAdapter(
    private val context: Service,
    private val picasso: Picasso)
    : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Set together with currentLargeIcon only after a successful fetch, so the pair always
     * describes the same image.
     */
    private var lastIconUri: Uri? = null
    private var currentLargeIcon: Bitmap? = null
    /**
     * Decoded once on first use; BitmapFactory returns null if the resource cannot be decoded.
     */
    private val defaultIcon: Bitmap? by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            DrawableIds.default_art)
    }

    /**
     * Returns an empty string when there is no current item, tag or title. A non-null tag of any
     * other type makes the cast throw.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence {
        val localConfiguration = player.currentMediaItem?.localConfiguration
        val currentMediaItemDescription = localConfiguration?.tag as MediaDescriptionCompat?
        return currentMediaItemDescription?.title?.toString() ?: ""
    }

    /**
     * Opens the app's own launch activity with request code 0 and an immutable PendingIntent. The
     * result is null when no launch intent exists.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? =
        context.packageManager?.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context,
                0, it, PendingIntent.FLAG_IMMUTABLE)
        }


    override fun getCurrentContentText(player: Player): CharSequence? {
        val localConfiguration = player.currentMediaItem?.localConfiguration
        val currentMediaItemDescription = localConfiguration?.tag as MediaDescriptionCompat?
        return currentMediaItemDescription?.subtitle?.toString()
    }

    override fun getCurrentSubText(player: Player): CharSequence? {
        val localConfiguration = player.currentMediaItem?.localConfiguration
        val currentMediaItemDescription = localConfiguration?.tag as MediaDescriptionCompat?
        return currentMediaItemDescription?.description?.toString()
    }


    /**
     * A cache hit needs both a cached bitmap and an unchanged URI. If the current item has no icon
     * URI while an earlier fetch set lastIconUri, the default is returned and nothing is fetched.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        val localConfiguration = player.currentMediaItem?.localConfiguration
        val currentMediaItemDescription = localConfiguration?.tag as MediaDescriptionCompat?
        val iconUri = currentMediaItemDescription?.iconUri

        // If icon is fetched and has not changed, return cached value
        currentLargeIcon?.let { if(iconUri == lastIconUri) return it }

        // Default icon returned while the art is not cached
        val icon = defaultIcon

        // Asynchronously fetch art
        iconUri?.let {

            // Fetch Art
            try {
                // Runs on IO because requestCreator.get() below loads the image synchronously and
                // blocks its thread.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val requestCreator = picasso.load(it)
                        requestCreator.resize(300, 300)
                        requestCreator.placeholder(DrawableIds.default_art)
                        // Error image, same as the placeholder
                        val errorResId = DrawableIds.default_art
                        // A resource id of 0 names no resource, so the fetch is abandoned through
                        // the catch below and no bitmap is delivered.
                        if (errorResId == 0) {
                            throw IllegalArgumentException("Error image resource invalid.")
                        }
                        requestCreator.error(errorResId)
                        val newIcon = requestCreator.get()
                        // The cache is updated before the callback, so the notification's next
                        // call for the same URI returns this bitmap directly.
                        lastIconUri = iconUri
                        currentLargeIcon = newIcon
                        callback.onBitmap(newIcon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        return icon
    }

}
