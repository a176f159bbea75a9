// Stand-in for swipe-reveal-layout (com.chauthai.swipereveallayout), which is not served. Own code
// written from the callers, under the member names they use: a(boolean)/close(boolean) close, b(boolean)/open(boolean) open,
// SwipeListener: onClosed, onOpened, onSlide. The first child lies behind and
// is revealed at the right edge when the last child (the main view) is dragged or opened to the left.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends FrameLayout {
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final ViewDragHelper drag;
    private SwipeListener listener;
    private boolean lockDrag;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to FrameLayout. This stub always reveals the first child at the right edge.
     * The library instead reads its drag edge and mode from these attributes.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drag = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !lockDrag && child == main();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-range(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (listener != null && range() > 0) listener.onSlide(SwipeRevealLayout.this, -left / (float) range());
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                settle(xvel < 0 || (xvel == 0 && -child.getLeft() > range() / 2), true);
            }
        });
    }

    private View main() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int range() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void settle(boolean toOpen, boolean animate) {
        View main = main();
        boolean changed = opened != toOpen;
        opened = toOpen;
        if (main != null) {
            int left = toOpen ? -range() : 0;
            if (animate && drag.smoothSlideViewTo(main, left, main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                main.offsetLeftAndRight(left - main.getLeft());
            }
        }
        if (changed && listener != null) {
            if (toOpen) listener.onOpened(this); else listener.onClosed(this);
        }
    }

    /** Closes the layout. */
    public void a(boolean animation) {
        settle(false, animation);
    }

    /** Opens the layout. */
    public void b(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        a(animation);
    }

    public void open(boolean animation) {
        b(animation);
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = main();
        if (getChildCount() > 1) {
            View behind = getChildAt(0);
            int w = getWidth();
            behind.layout(w - behind.getMeasuredWidth(), behind.getTop(), w, behind.getBottom());
        }
        if (opened && main != null) main.offsetLeftAndRight(-range() - main.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (drag.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
