/*
 * Passes a loaded playlist, as a List, to every playlist listener registered on PlayerManager in
 * iteration order, then returns Unit; the same list object goes to each listener.
 */
package app.playback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistLoadHandler extends Lambda implements Function1 {
    
    public final PlayerManager playerManager;

    public PlaylistLoadHandler(PlayerManager playerManager) {
        super(1);
        this.playerManager = playerManager;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        for (Function1 listener : this.playerManager.playlistListeners) {
            listener.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
