/*
 * Shared, stateless touch listener that hides the soft keyboard on any touch of the view it is
 * attached to.
 */
package app.search.input;

import android.view.MotionEvent;
import android.view.View;

public final class SearchTouchListener implements View.OnTouchListener {
    public static final SearchTouchListener INSTANCE = new SearchTouchListener();

    private SearchTouchListener() {

    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        app.core.util.UiUtils.hideKeyboard(view);
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
