/*
 * Stores event-contest flags in a private SharedPreferences file reached through one static
 * instance. resetState writes the DISCARD label, a zero entry time and a zero popup count in a
 * single edit.
 */
package fr.ralnelor.ui.eventcontest;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class EventContestPrefs {
    public static final EventContestPrefs instance = new EventContestPrefs();

    public final void setSessionShown(Context context, boolean shown) {
        Intrinsics.checkNotNullParameter(context, "context");
        getPreferences(context).edit().putBoolean("event_session_show", shown).apply();
    }

    public final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("EVENT_CONTEST_PREF", Context.MODE_PRIVATE);
    }

    public final void resetState(Context context) {
        // All three values go through one editor, so they are applied together; apply writes to
        // disk asynchronously.
        getPreferences(context).edit().putString("event_last_state", EventState.DISCARD.label).putLong("event_last_entry", 0).putInt("event_num_popup", 0).apply();
    }
}
