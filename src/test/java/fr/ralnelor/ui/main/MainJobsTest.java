package fr.ralnelor.ui.main;

import static fr.ralnelor.ui.main.MainScreen.await;
import static fr.ralnelor.ui.main.MainScreen.destination;
import static fr.ralnelor.ui.main.MainScreen.logIn;
import static fr.ralnelor.ui.main.MainScreen.open;
import static fr.ralnelor.ui.main.MainScreen.screen;
import static fr.ralnelor.ui.main.MainScreen.settle;
import static fr.ralnelor.ui.main.MainScreen.text;
import static fr.ralnelor.ui.main.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.ralnelor.R;
import fr.ralnelor.ui.mymusic.details.album.AlbumDetailsFragment;
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment;
import fr.ralnelor.ui.offline.OfflineFragment;
import fr.ralnelor.ui.rating.RatingActivity;
import fr.ralnelor.ui.splash.SplashActivity;
import standin.StandInServer;

/** The rating prompt (J-X4) and deep links through the splash (J-X6) of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
   private StandInServer server;
   private final Application app = RuntimeEnvironment.getApplication();

   @Before
   public void startServer() throws Exception {
      server = MainScreen.server();
   }

   @After
   public void stopServer() {
      server.stop();
   }

   /**
    * Consumes queued intents up to the first that targets type; the others are dropped, so each
    * check also empties the queue for the next one.
    */
   private Intent nextStarted(Class<?> type) {
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
         if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
            return next;
         }
      }
      return null;
   }

   /** J-X4: a logged-in person is asked to rate on the third start; "never" stops the asking. */
   @Test
   public void ratingIsAskedOnTheThirdStartUntilNeverIsChosen() throws Exception {
      // The rating count only applies with a stored login; compare guestIsNeverAskedToRate.
      logIn("0600000001");
      open(null);
      open(null);
      // Two starts must not prompt; this check also drains the queue, so the third start's intent
      // is found on its own.
      assertNull(nextStarted(RatingActivity.class));
      open(null);
      Intent rating = nextStarted(RatingActivity.class);
      assertNotNull(rating);
      // Builds the prompt from the exact intent the app sent, extras included.
      RatingActivity prompt = Robolectric.buildActivity(RatingActivity.class, rating).setup().get();
      prompt.findViewById(R.id.textViewDontAskAgain).performClick();
      assertTrue(prompt.isFinishing());
      // Three more starts would reach a third start again if the count began anew; none of them
      // may prompt.
      for (int i = 0; i < 3; i++) {
         open(null);
      }
      assertNull(nextStarted(RatingActivity.class));
   }

   /** J-X4 rule: a guest is never asked to rate, however often the app starts. */
   @Test
   public void guestIsNeverAskedToRate() throws Exception {
      // Four starts go past the third, which would prompt a logged-in person.
      for (int i = 0; i < 4; i++) {
         open(null);
      }
      assertNull(nextStarted(RatingActivity.class));
   }

   /** Starts the splash with the deep link extras and opens the main screen it hands them to. */
   private MainActivity deepLink(String action, String id) throws Exception {
      Intent link = new Intent(app, SplashActivity.class).putExtra("ACTION", action).putExtra("ACTION_ID", id);
      Robolectric.buildActivity(SplashActivity.class, link).setup();
      // Lets the splash forward the link before the queue is read.
      settle(5);
      Intent main = nextStarted(MainActivity.class);
      assertNotNull("the splash hands the link to the main screen", main);
      return open(main);
   }

   /** J-X6: an album link opens that album. */
   @Test
   public void albumLinkOpensTheAlbum() throws Exception {
      logIn("0600000001");
      MainActivity activity = deepLink("album", "20");
      await("album", () -> screen(activity) instanceof AlbumDetailsFragment && withText(screen(activity).requireView(), "Mistral") != null);
      assertEquals("Rose des vents", text(screen(activity).requireView(), R.id.textViewAlbumBarTitleAlbum));
   }

   /** J-X6: a playlist link opens that public playlist, loaded by its id. */
   @Test
   public void playlistLinkOpensThePlaylist() throws Exception {
      logIn("0600000001");
      MainActivity activity = deepLink("playlist", "540");
      await("playlist", () -> screen(activity) instanceof PublicPlaylistDetailsFragment && withText(screen(activity).requireView(), "Pluie fine") != null);
      assertEquals("Jazz tranquille", text(screen(activity).requireView(), R.id.textViewPlaylistTitleBarTitle));
   }

   /** J-X6: a contest link switches to the contest tab. */
   @Test
   public void contestLinkOpensTheContestTab() throws Exception {
      // No login is stored: the contest tab is reached as a guest.
      MainActivity activity = deepLink("jeuconcours", null);
      await("contest tab", () -> destination(activity) == R.id.contestFragment);
   }

   /** J-X6 error path: an album link whose id is not a number closes the album screen again. */
   @Test
   public void albumLinkWithABadIdGoesBackHome() throws Exception {
      logIn("0600000001");
      MainActivity activity = deepLink("album", "vingt");
      // Awaited rather than checked at once, since the album screen may show before it closes.
      await("back home", () -> destination(activity) == R.id.homeFragment);
   }

   /** J-X6 error path: a playlist link whose id is not a number gives way to the offline screen. */
   @Test
   public void playlistLinkWithABadIdShowsTheOfflineScreen() throws Exception {
      logIn("0600000001");
      MainActivity activity = deepLink("playlist", "quarante");
      await("offline screen", () -> screen(activity) instanceof OfflineFragment);
   }

   /** J-X6 rule: a link is not followed again when the main screen is recreated, as on rotation. */
   @Test
   public void linkIsNotFollowedAgainWhenTheScreenIsRecreated() throws Exception {
      logIn("0600000001");
      Intent link = new Intent(app, MainActivity.class).putExtra("ACTION", "album").putExtra("ACTION_ID", "20");
      // Built directly on MainActivity, so recreate() keeps this intent and its extras.
      org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, link).setup();
      await("album", () -> screen(screen.get()) instanceof AlbumDetailsFragment);
      screen.recreate();
      settle(10);
      // Home must still lie right under the current entry; had the link been followed again, a
      // second album screen would sit there instead.
      assertEquals(R.id.homeFragment, MainScreen.nav(screen.get()).getPreviousBackStackEntry().getDestination().getId());
   }

   /** J-X6 rule: a link replayed from the recent apps list is not acted on again. */
   @Test
   public void linkReplayedFromHistoryIsIgnored() throws Exception {
      logIn("0600000001");
      Intent replay = new Intent(app, MainActivity.class).putExtra("ACTION", "album").putExtra("ACTION_ID", "20")
            .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
      MainActivity activity = open(replay);
      // Long enough for the album screen to have opened had the link been followed.
      settle(20);
      assertEquals(R.id.homeFragment, destination(activity));
   }
}
