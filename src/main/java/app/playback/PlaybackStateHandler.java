/*
 * Three-argument Kotlin callback taking an analytics event time, a boolean and an int; it ignores
 * all three and returns Unit. It keeps a PlayerManager reference but never reads it.
 */
package app.playback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStateHandler extends Lambda<Unit> implements Function3<AnalyticsListener.EventTime, Boolean, Integer, Unit> {
    
    public final PlayerManager playerManager;

    public PlaybackStateHandler(PlayerManager playerManager) {
        super(3);
        this.playerManager = playerManager;
    }

    @Override
    public Unit invoke(AnalyticsListener.EventTime eventTime, Boolean booleanValue, Integer intValue) {
        return Unit.INSTANCE;
    }
}
