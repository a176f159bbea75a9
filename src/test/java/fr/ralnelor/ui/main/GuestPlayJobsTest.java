package fr.ralnelor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ids.ViewIds;

import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.mymusic.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job J-P7: a guest who starts playing is sent to login once per start of the app. */
@RunWith(RobolectricTestRunner.class)
public class GuestPlayJobsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Reads queued intents up to the first that targets LoginActivity; all earlier intents, and
     * the one returned, are consumed.
     */
    private Intent nextLogin() {
        Intent next;
        while ((next = shadowOf(driver.activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) return next;
        }
        return null;
    }

    @Test
    public void guestIsPromptedToLogInOnFirstPlayOnly() throws Exception {
        // Seeds the flag that lets the first play prompt; the test later checks that the prompt
        // cleared it.
        driver.app.getSharedPreferences("PLAYER_PREF", 0).edit().putBoolean("should_show_popup", true).commit();
        driver.start(new Intent(driver.app, MainActivity.class).putExtra("ACTION", "playlist").putExtra("ACTION_ID", "500"));
        AppDriver.waitFor("public playlist", () -> driver.trackRows().size() == 3);
        // Throws away any login intent queued while the screen opened, so only one caused by the
        // play tap can match below.
        nextLogin();
        driver.view(ViewIds.imageViePlaylistTitleBarPlay).performClick();
        Intent[] login = new Intent[1];
        // The array keeps the intent across polls: nextLogin consumes it from the queue, so a
        // later poll would not see it again.
        AppDriver.waitFor("login screen", () -> login[0] != null || (login[0] = nextLogin()) != null);
        assertFalse(driver.app.getSharedPreferences("PLAYER_PREF", 0).getBoolean("should_show_popup", true));

        // The third track row must be bound as a child before it can be tapped.
        driver.layout();
        ((androidx.recyclerview.widget.RecyclerView) driver.view(ViewIds.recyclerViewPlaylistTracks)).getChildAt(2)
                .findViewById(ViewIds.constraintLayoutItemListAlbum).performClick();
        AppDriver.settle(20);
        // A second play in the same start of the app must not prompt again.
        assertNull(nextLogin());
    }
}


