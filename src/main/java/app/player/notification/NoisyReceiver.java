package app.player.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import n.q.c.h_2;

/**
 * Broadcast receiver qui écoute AudioManager.ACTION_AUDIO_BECOMING_NOISY ("android.media.AUDIO_BECOMING_NOISY")
 * et transmet alors une commande au player via le MediaController de la session.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final Context context;
    /**
     * Matches only the becoming-noisy broadcast, for use when registering this receiver.
     */
    public final IntentFilter filter;
    public boolean registered;
    public final MediaControllerCompat controller;

    @Override
    public void onReceive(Context context, Intent intent) {
        h_2.c(context, "context");
        h_2.c(intent, "intent");
        // Any other action is ignored.
        if ((h_2.a(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY"))) {
            // The command goes through the session controller rather than to the player directly,
            // so the media session stays the single route for transport commands.
            controller.a_4.a().a();
        }
    }

    public NoisyReceiver(Context context, MediaSessionCompat.Token sessionToken) {
        super();
        h_2.c(context, "context");
        h_2.c(sessionToken, "sessionToken");
        this.context = context;
        this.filter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        this.controller = new MediaControllerCompat(this.context, sessionToken);
    }
}
