// Stand-in for slidinguppanel 3.4.0 (com.sothree.slidinguppanel): the served artifact needs
// com.android.support 26.0.2, which is not served; with the served support-compat 28.0.0 beside
// AndroidX core, aapt rejects the duplicate font attributes (tried).
// Own code written from the callers, with only the members called. The first child fills the
// layout; the second is the panel, which shows umanoPanelHeight (default 68dp) at the bottom when
// collapsed, covers the layout when expanded and is off screen when hidden. It can be dragged.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final ViewDragHelper drag;
    private int panelHeight;
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = dimension(attrs, "umanoPanelHeight", 68);
        drag = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == panel() && state != PanelState.HIDDEN;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return range();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(0, Math.min(range(), top));
            }

            @Override
            public void onViewDragStateChanged(int dragState) {
                if (dragState == ViewDragHelper.STATE_DRAGGING) setState(PanelState.DRAGGING);
                else if (dragState == ViewDragHelper.STATE_IDLE && state == PanelState.DRAGGING) {
                    setState(panel().getTop() == 0 ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                float offset = range() == 0 ? 0 : (range() - top) / (float) range();
                for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelSlide(child, offset);
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                int top = yvel < 0 || (yvel == 0 && child.getTop() < range() / 2) ? 0 : range();
                if (drag.settleCapturedViewAt(child.getLeft(), top)) ViewCompat.postInvalidateOnAnimation(SlidingUpPanelLayout.this);
            }
        });
    }

    private int dimension(AttributeSet attrs, String name, int defaultDp) {
        float dp = getResources().getDisplayMetrics().density;
        String v = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", name);
        if (v != null && v.endsWith("dip")) return (int) (Float.parseFloat(v.substring(0, v.length() - 3)) * dp);
        if (v != null && v.endsWith("px")) return (int) Float.parseFloat(v.substring(0, v.length() - 2));
        // Values in other units or given as resource references fall back to the default here; the
        // library resolves any dimension.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultDp, getResources().getDisplayMetrics());
    }

    private View panel() {
        return getChildAt(1);
    }

    private int range() {
        return Math.max(0, getHeight() - panelHeight);
    }

    private int topFor(PanelState s) {
        // ANCHORED gets the collapsed position here; the library places the panel at its anchor
        // point.
        return s == PanelState.EXPANDED ? 0 : s == PanelState.HIDDEN ? getHeight() : range();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        // Null and DRAGGING are ignored here; the library throws IllegalArgumentException for
        // them.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        if (panel() != null && getHeight() > 0) {
            int top = topFor(newState);
            panel().offsetTopAndBottom(top - panel().getTop());
            float offset = range() == 0 ? 0 : (range() - top) / (float) range();
            for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelSlide(panel(), offset);
        }
        setState(newState);
    }

    private void setState(PanelState newState) {
        PanelState previous = state;
        if (previous == newState) return;
        state = newState;
        requestLayout();
        for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelStateChanged(panel(), previous, newState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        int exact = MeasureSpec.EXACTLY;
        if (getChildAt(0) != null) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, exact), MeasureSpec.makeMeasureSpec(Math.max(0, h - (state == PanelState.HIDDEN ? 0 : panelHeight)), exact));
        }
        if (panel() != null) {
            panel().measure(MeasureSpec.makeMeasureSpec(w, exact), MeasureSpec.makeMeasureSpec(h, exact));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildAt(0) != null) getChildAt(0).layout(0, 0, r - l, getChildAt(0).getMeasuredHeight());
        if (panel() != null) {
            int top = state == PanelState.DRAGGING ? panel().getTop() : topFor(state);
            panel().layout(0, top, r - l, top + panel().getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (drag.getCapturedView() == null && (panel() == null || ev.getY() < panel().getTop())) return false;
        drag.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (drag.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
