package app.search.input;

import android.view.MotionEvent;
import android.view.View;

public final class SearchTouchListener implements View.OnTouchListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final SearchTouchListener INSTANCE = new SearchTouchListener();

    private SearchTouchListener() {

    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        firebase.auth.rpc.dj.a(view);
        return false;
    }
}
