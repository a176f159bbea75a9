package app.player.notification;

import android.app.Notification;
import android.content.Intent;

import fr.ralnelor.player.service.MusicService;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener des notifications de lecture d'Exo : à la première notification en cours,
 * démarre le MusicService et le passe au premier plan avec cette notification.
 */
public final class ForegroundNotifier implements PlayerNotificationManager.NotificationListener {
    public final MusicService service;

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // Only ongoing notifications promote the service. The isForeground flag makes this happen
        // once until something clears it.
        if (ongoing && !this.service.isForeground) {
            // Starts the service itself first, so it runs as a started service and not only while
            // bound, and then promotes it.
            ContextCompat.startForegroundService(this.service.getApplicationContext(), new Intent(this.service.getApplicationContext(), this.service.getClass()));
            this.service.startForeground(notificationId, notification);
            // Set only after startForeground returns, so an exception there leaves the flag false.
            this.service.isForeground = true;
        }
    }

    public ForegroundNotifier(MusicService service) {
        this.service = service;
    }
}
