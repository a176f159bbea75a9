/*
 * Reports a row's fixed position to a callback when its SwipeRevealLayout finishes opening;
 * sliding and closing are ignored.
 */
package app.playlist.card;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurrentSongSwipeListener implements SwipeRevealLayout.SwipeListener {
    public final int position;
    public final Function1<Integer, Unit> onSwiped;

    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset) {
    }

    @Override
    public void onOpened(SwipeRevealLayout view) {
        // The position is the one captured at construction, so a listener kept after the row moves
        // still reports the old index.
        this.onSwiped.invoke(this.position);
    }

    @Override
    public void onClosed(SwipeRevealLayout view) {
    }

    public CurrentSongSwipeListener(Function1<? super Integer, Unit> onSwiped, int position) {
        this.onSwiped = (Function1<Integer, Unit>)onSwiped;
        this.position = position;
    }
}
