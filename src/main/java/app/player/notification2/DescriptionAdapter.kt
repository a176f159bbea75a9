package app.player.notification2

import android.app.PendingIntent
import android.app.Service
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import app.resources.DrawableIds
import i.d.a.b.f3
import i.d.a.b.j4.g_2
import i.d.a.b.w1
import i.d.c.u.i_2
import i.h.a.v
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Custom Notification Adapter for current content
 */

class DescriptionAdapter(
    private val context: Service,
    private val picasso: v)
    : g_2.d {

    private var lastIconUri: Uri? = null
    private var currentLargeIcon: Bitmap? = null
    /**
     * Decoded once on first use and reused as the fallback whenever art is missing or still
     * loading.
     */
    private val defaultIcon: Bitmap? by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            DrawableIds.default_art)
    }

    override fun d(player: f3): CharSequence {
        val currentPosition = (player as w1).b()?.p
        val currentMediaItemDescription = currentPosition?.g as MediaDescriptionCompat?
        return currentMediaItemDescription?.o()?.toString() ?: ""
    }

    /**
     * Tapping the notification opens the app's launch activity; null when the package has no
     * launch intent.
     */
    override fun a(player: f3): PendingIntent? =
        context.packageManager?.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context,
                0, it, PendingIntent.FLAG_IMMUTABLE)
        }


    override fun b(player: f3): CharSequence? {
        val currentPosition = (player as w1).b()?.p
        val currentMediaItemDescription = currentPosition?.g as MediaDescriptionCompat?
        return currentMediaItemDescription?.n()?.toString()
    }

    override fun c(player: f3): CharSequence? {
        val currentPosition = (player as w1).b()?.p
        val currentMediaItemDescription = currentPosition?.g as MediaDescriptionCompat?
        return currentMediaItemDescription?.g()?.toString()
    }


    /**
     * Returns a cached bitmap only while the current item's art URI matches the one last fetched;
     * otherwise returns the default art and delivers the fetched bitmap later through callback.
     */
    override fun a(player: f3, callback: g_2.b): Bitmap? {
        val currentPosition = (player as w1).b()?.p
        val currentMediaItemDescription = currentPosition?.g as MediaDescriptionCompat?
        val iconUri = currentMediaItemDescription?.j()

        // If icon is fetched and has not changed, return cached value
        currentLargeIcon?.let { if(iconUri == lastIconUri) return it }

        // Default icon returned while the art is not cached
        val icon = defaultIcon

        // Asynchronously fetch art
        iconUri?.let {

            // Fetch Art
            try {
                // Loading runs off the main thread; any failure is printed and reported, and the
                // default art stays shown.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val requestCreator = picasso.a(it)
                        // Resizes the fetched art to 300 by 300 before it reaches the
                        // notification.
                        requestCreator.b.a(300, 300)
                        requestCreator.a(DrawableIds.default_art)
                        // Error image, same as the placeholder
                        val errorResId = DrawableIds.default_art
                        // A zero resource ID would leave no usable error image, so the request is
                        // abandoned here.
                        if (errorResId == 0) {
                            throw IllegalArgumentException("Error image resource invalid.")
                        }
                        if (requestCreator.k != null) {
                            throw IllegalStateException("Error image already set.")
                        }
                        requestCreator.g = errorResId
                        var newIcon = requestCreator.b()
                        // The URI and bitmap are stored together so the next call can tell whether
                        // the cached art still belongs to the current item.
                        lastIconUri = iconUri
                        currentLargeIcon = newIcon
                        callback.a(newIcon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        i_2.a().a(e)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                i_2.a().a(e)
            }
        }

        return icon
    }

}
