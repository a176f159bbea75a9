/*
 * Swipe listener that passes its stored position to a callback each time the SwipeRevealLayout
 * finishes opening, and does nothing on slide or close.
 */
package app.playlist.card;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PositionSwipeListener implements SwipeRevealLayout.SwipeListener {
    public final int position;
    public final Function1<Integer, Unit> onSwiped;

    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset) {
    }

    @Override
    public void onOpened(SwipeRevealLayout view) {
        this.onSwiped.invoke(this.position);
    }

    @Override
    public void onClosed(SwipeRevealLayout view) {
    }

    public PositionSwipeListener(Function1<? super Integer, Unit> onSwiped, int position) {
        // The unchecked cast only narrows the wildcard type; the same callback object is stored.
        this.onSwiped = (Function1<Integer, Unit>)onSwiped;
        this.position = position;
    }
}
