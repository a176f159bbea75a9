package app.playback;

import i.d.a.b.y3.m1;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Receives playback state changes and ignores them. It always returns Unit without side effects.
 */
public final class PlaybackStateHandler extends Lambda<Unit> implements Function3<m1.a, Boolean, Integer, Unit> {
    
    public final PlayerManager playerManager;

    public PlaybackStateHandler(PlayerManager playerManager) {
        super(3);
        this.playerManager = playerManager;
    }

    @Override
    public Unit invoke(m1.a eventTime, Boolean booleanValue, Integer intValue) {
        return Unit.INSTANCE;
    }
}
