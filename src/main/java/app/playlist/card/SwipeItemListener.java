package app.playlist.card;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Only onOpened reacts; the other swipe events are ignored. The callback receives the position
 * captured at construction.
 */
public final class SwipeItemListener implements SwipeRevealLayout.SwipeListener {
    public final Function1<Integer, Unit> callback;
    public final int position;

    public SwipeItemListener(Function1<? super Integer, Unit> listener, int position) {
        this.callback = (Function1<Integer, Unit>) listener;
        this.position = position;
    }

    @Override
    public void onClosed(SwipeRevealLayout swipeRevealLayout) {
    }

    @Override
    public void onSlide(SwipeRevealLayout swipeRevealLayout, float f) {
    }

    @Override
    public void onOpened(SwipeRevealLayout swipeRevealLayout) {
        this.callback.invoke(this.position);
    }
}
