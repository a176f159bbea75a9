package app.player.notification;

import android.app.Notification;
import android.content.Intent;

import fr.ralnelor.player.service.MusicService;

import i.d.a.b.j4.g_2;

import n.q.c.h_2;

/**
 * Listener des notifications de lecture d'Exo : à la première notification en cours,
 * démarre le MusicService et le passe au premier plan avec cette notification.
 */
public final class ForegroundNotifier implements g_2.f_2 {
    public final MusicService service;

    public void a(int notificationId, Notification notification, boolean ongoing) {
        h_2.c(notification, "notification");
        // Only ongoing notifications promote the service. The isForeground flag makes this happen
        // once until something clears it.
        if (ongoing && !this.service.isForeground) {
            // Starts the service itself first, so it runs as a started service and not only while
            // bound, and then promotes it.
            h.i.f.a.a(this.service.getApplicationContext(), new Intent(this.service.getApplicationContext(), this.service.getClass()));
            this.service.startForeground(notificationId, notification);
            // Set only after startForeground returns, so an exception there leaves the flag false.
            this.service.isForeground = true;
        }
    }

    public ForegroundNotifier(MusicService service) {
        this.service = service;
    }
}
