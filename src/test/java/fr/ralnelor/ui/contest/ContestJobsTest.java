package fr.ralnelor.ui.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import fr.ralnelor.R;
import fr.ralnelor.ui.eventcontest.EventContestActivity;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;
import fr.ralnelor.ui.playlist.ThanksContestDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The contest tab, the 3-question form, the signup page, the thanks dialog and the event popup. */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest {
    private static final String LINE = "0600000001";
    /**
     * One server serves the whole class, so anything a test records on it, such as a
     * participation, is still there for the tests that follow.
     */
    private static StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the first test and stopped after the last.
        server = MainScreen.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loggedInUserAnswersTheCurrentContestAndIsThanked() throws Exception {
        MainScreen.logIn(LINE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = openContestTab(main);
        // J-C1: header with the current contest, then the two past contests.
        assertEquals(3, list.getAdapter().getItemCount());
        View header = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Gagnez un casque", text(header, R.id.textViewContestDetailContest));
        Button participate = header.findViewById(R.id.buttonContestDetailParticipate);
        assertTrue(participate.isEnabled());
        participate.performClick();
        // next() skips and drops other started activities, such as the event popup the main screen
        // may open first.
        Intent form = next(app, ContestFormActivity.class);

        // J-C2: three questions, Next disabled until an answer is chosen.
        ContestFormActivity activity = Robolectric.buildActivity(ContestFormActivity.class, form).setup().get();
        // The pager creates its pages after setup, so wait for the first page's view before
        // touching it.
        settle(() -> page(activity, 0) != null);
        ViewPager pager = activity.findViewById(R.id.viewPagerContestForm);
        for (int question = 0; question < 3; question++) {
            View page = page(activity, question);
            assertEquals(question, pager.getCurrentItem());
            assertFalse(page.findViewById(R.id.buttonNextPageForm).isEnabled());
            // Previous is disabled only on the first question.
            assertEquals(question != 0, page.findViewById(R.id.buttonPreviousPageForm).isEnabled());
            ((RadioButton) page.findViewById(R.id.radioSelectionLine2)).performClick();
            page.findViewById(R.id.buttonNextPageForm).performClick();
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int expected = question + 1;
            // Waits for both the page change and the next page's view, which the pager may create
            // later.
            settle(() -> pager.getCurrentItem() == expected && page(activity, expected) != null);
        }

        // J-C3: submit stays disabled until both fields are filled and the box is checked.
        View signup = page(activity, 3);
        // The signup page reuses the Next button id for its submit button.
        Button submit = signup.findViewById(R.id.buttonNextPageForm);
        type(signup, R.id.textInputLayoutEmail, "a@b.fr");
        ((CheckBox) signup.findViewById(R.id.checkboxLegalMention)).performClick();
        // Email and the checked box are not enough while the postal code is still empty.
        assertFalse(submit.isEnabled());
        type(signup, R.id.textInputLayoutPostalCode, "75001");
        assertTrue(submit.isEnabled());
        // Emptying a field after the form was complete disables submit again, so the check follows
        // every change.
        type(signup, R.id.textInputLayoutEmail, "");
        assertFalse(submit.isEnabled());
        type(signup, R.id.textInputLayoutEmail, "a@b.fr");
        submit.performClick();

        // J-C4: the thanks dialog; OK ends the form.
        Fragment signupFragment = ((ContestFormActivity.ContestPagerAdapter) pager.getAdapter()).getItem(3);
        // The thanks dialog lives in the signup fragment's child manager under the tag "dialog",
        // not in the activity's.
        settle(() -> signupFragment.getChildFragmentManager().findFragmentByTag("dialog") != null);
        ThanksContestDialog thanks = (ThanksContestDialog) signupFragment.getChildFragmentManager().findFragmentByTag("dialog");
        assertNotNull(thanks.getView());
        thanks.getView().findViewById(R.id.buttonOk).performClick();
        assertTrue(activity.isFinishing());
        // Back on the contest tab the contest counts as played: one participation only.
        View played = openContestTab(Robolectric.buildActivity(MainActivity.class).setup().get()).getLayoutManager().findViewByPosition(0);
        // A new main screen fetches the list again, and the server now holds this participation.
        assertFalse(played.findViewById(R.id.buttonContestDetailParticipate).isEnabled());
        assertEquals(app.getString(R.string.already_played), text(played, R.id.buttonContestDetailParticipate));
        assertEquals(app.getString(R.string.you_can_play_only_once), text(played, R.id.textViewContestDetailInfos));
    }

    @Test
    public void guestIsAskedToLogInBeforePlaying() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View header = openContestTab(main).getLayoutManager().findViewByPosition(0);
        assertEquals(app.getString(R.string.login_to_play) + "\n" + app.getString(R.string.only_client_of_laposte_can_play),
                text(header, R.id.textViewContestDetailInfos));
        header.findViewById(R.id.buttonContestDetailParticipate).performClick();
        next(app, LoginActivity.class);
    }

    @Test
    public void contestListWithoutServerShowsTheOfflineScreen() throws Exception {
        // Points the app at an address where no server answers, forcing the failure path.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.navigation).findViewById(R.id.contestFragment).performClick();
            androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(main, R.id.bottomNavFragment);
            settle(() -> nav.getCurrentDestination().getId() == R.id.offlineFragment);
            assertEquals(R.id.offlineFragment, nav.getCurrentDestination().getId());
        } finally {
            // Restored in finally so later tests still reach the shared server even if this one
            // fails.
            System.setProperty("app.server", server.url());
        }
    }

    @Test
    public void eventContestPopupOpensOncePerSessionAndStopsAtItsCapping() throws Exception {
        // J-C5: the event contest is running, so the first main screen opens it with its page.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent popup = next(app, EventContestActivity.class);
        assertTrue(popup.getStringExtra("extra_url").endsWith("/event/7"));
        // Not again in the same session.
        Robolectric.buildActivity(MainActivity.class).setup();
        // A condition that never holds makes settle run all 20 rounds, 20 × (100 ms of looper time
        // + 30 ms of real sleep), giving any popup time to start.
        settle(() -> false, 20);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A new session on the same day, after the popup was shown as often as its capping allows: nothing.
        app.getSharedPreferences("EVENT_CONTEST_PREF", Context.MODE_PRIVATE).edit().putBoolean("event_session_show", false)
                .putInt("event_last_id", 7).putLong("event_last_entry", System.currentTimeMillis()).putInt("event_num_popup", 3).commit();
        // The stored state says popup 7 was shown 3 times today; with the session flag cleared
        // this is a new session, and it still must not open.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> false, 20);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- the person's gestures

    private RecyclerView openContestTab(MainActivity main) {
        main.findViewById(R.id.navigation).findViewById(R.id.contestFragment).performClick();
        // findViewByPosition returns null until the first row is laid out, so wait for that as
        // well as visibility.
        settle(() -> main.findViewById(R.id.recyclerViewContest) != null && main.findViewById(R.id.recyclerViewContest).getVisibility() == View.VISIBLE
                && ((RecyclerView) main.findViewById(R.id.recyclerViewContest)).getLayoutManager().findViewByPosition(0) != null);
        return main.findViewById(R.id.recyclerViewContest);
    }

    private static View page(ContestFormActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPagerContestForm);
        Fragment fragment = ((ContestFormActivity.ContestPagerAdapter) pager.getAdapter()).getItem(index);
        // Null until the pager has created this page; callers wait in settle first.
        return fragment.getView();
    }

    private static void type(View root, int layoutId, String value) {
        EditText edit = ((TextInputLayout) root.findViewById(layoutId)).getEditText();
        edit.setText(value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent next(Application app, Class<?> type) {
        // A one-element array, because the lambda can only write through an effectively final
        // holder.
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            // Intents of other types are consumed here, so a later next() for those types will not
            // find them.
            while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            found[0] = intent;
            return intent != null;
        });
        assertNotNull(type.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    static void settle(BooleanSupplier done) {
        settle(done, 100);
    }

    static void settle(BooleanSupplier done, int rounds) {
        // Stops as soon as done holds; otherwise it returns quietly after the given rounds and
        // leaves the failure to the caller's assertion. The default of 100 rounds is 10 s of
        // looper time.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            // Advancing the looper clock runs delayed posts; the real sleep gives background
            // network threads time to answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
