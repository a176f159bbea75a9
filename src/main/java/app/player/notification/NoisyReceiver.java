/*
 * Pauses playback through the media session's transport controls when the system broadcasts that
 * audio is becoming noisy. The constructor builds the one-action filter and a controller from the
 * session token. register and unregister add and remove the receiver on the stored context, and
 * the registered flag makes a repeated call to either do nothing.
 */
package app.player.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Broadcast receiver qui écoute AudioManager.ACTION_AUDIO_BECOMING_NOISY ("android.media.AUDIO_BECOMING_NOISY")
 * et transmet alors une commande au player via le MediaController de la session.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final Context context;
    public final IntentFilter filter;
    public boolean registered;
    public final MediaControllerCompat controller;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other action delivered here is ignored.
        if ((Intrinsics.areEqual(intent.getAction(), "android.media.AUDIO_BECOMING_NOISY"))) {
            controller.getTransportControls().pause();
        }
    }

    public NoisyReceiver(Context context, MediaSessionCompat.Token sessionToken) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        this.context = context;
        this.filter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        this.controller = new MediaControllerCompat(this.context, sessionToken);
    }

    public final void register() {
        if (!registered) {
            context.registerReceiver(this, filter);
            // Set only after registerReceiver returns, so a throwing call leaves the flag false.
            registered = true;
        }
    }

    public final void unregister() {
        if (registered) {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered, so the flag check keeps a double unregister from crashing.
            context.unregisterReceiver(this);
            registered = false;
        }
    }
}
