/*
 * Sends every touch event from any view it is attached to on to ContestFormActivity.onTouch
 * through one shared instance, and reports each event as handled.
 */
package app.contest.form;

import android.view.MotionEvent;
import android.view.View;

import fr.ralnelor.ui.contest.ContestFormActivity;

public final class ContestTouchListener implements View.OnTouchListener {
    public static final ContestTouchListener INSTANCE = new ContestTouchListener();

    private ContestTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ContestFormActivity.onTouch(view, motionEvent);
        return true;
    }
}
