package fr.ralnelor.ui.mymusic.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import fr.ralnelor.R;
import fr.ralnelor.ui.consent.RgpdConsentFragment;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.onboarding.OnBoardingActivity;
import fr.ralnelor.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** J-X2 settings hub, J-X3 web pages, J-A7 logout and login again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
   private StandInServer server;
   private final Application app = RuntimeEnvironment.getApplication();
   private FragmentActivity main;

   @Before
   public void start() throws Exception {
      server = StandInServer.start();
      System.setProperty("app.server", server.url());
   }

   @After
   public void stop() {
      server.stop();
   }

   /**
    * Each round moves the main looper 100 ms and sleeps 20 ms of real time, so background work can
    * post its results. For example, settle(5) is 500 ms of looper time.
    */
   private static void settle(int rounds) throws InterruptedException {
      for (int i = 0; i < rounds; i++) {
         ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
         Thread.sleep(20);
      }
   }

   private void openMyMusic(boolean loggedIn) throws Exception {
      // consent was given on the first launch, before the main screen
      app.getSharedPreferences("CONSENT", 0).edit().putBoolean("consent_ok", false).commit();
      if (loggedIn) {
         // A stored login is all that makes the app treat the session as logged in.
         app.getSharedPreferences("DEFAULT_OAUTH", 0).edit().putString("user_login", "0600000001").commit();
      }
      main = Robolectric.buildActivity(MainActivity.class).setup().get();
      settle(5);
      main.findViewById(R.id.myMusicFragment).performClick();
      settle(5);
      // Drains every intent started so far, so later reads see only the ones the test's own taps
      // start.
      while (shadowOf(app).getNextStartedActivity() != null) {
         // the rating prompt or other screens the main screen may start are not part of these jobs
      }
   }

   private NavController nav() {
      return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment)).getNavController();
   }

   private Fragment shown() {
      // This is the fragment of the current destination in the bottom navigation host.
      return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment))
            .getChildFragmentManager().getPrimaryNavigationFragment();
   }

   private RecyclerView entries() {
      // the hub sits below the playlists in a scroll view: a tall window lets every entry show
      View root = main.getWindow().getDecorView();
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 5000);
      return main.findViewById(R.id.recyclerViewMyParameters);
   }

   private void tapEntry(int position) throws Exception {
      // findViewHolderForAdapterPosition gives null for a row that is not laid out. The tall
      // window from entries() keeps every row laid out.
      entries().findViewHolderForAdapterPosition(position).itemView.performClick();
      settle(3);
   }

   private String entryText(int position) {
      return ((TextView) entries().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textViewMenuEntryText)).getText().toString();
   }

   @Test
   public void hubListsItsEntriesAndEachOpensItsScreen() throws Exception {
      openMyMusic(true);
      // Logged in there are 5 entries, and a guest sees 4. The extra one is download mode at
      // position 0, so a guest's positions are one lower.
      assertEquals(5, entries().getAdapter().getItemCount());
      assertEquals(View.GONE, main.findViewById(R.id.buttonMyMusicLogin).getVisibility());
      tapEntry(0);
      assertEquals(R.id.downloadModeFragment, nav().getCurrentDestination().getId());
      // Returns to the hub so the next tap hits its list.
      nav().popBackStack();
      settle(3);
      tapEntry(1);
      Intent tutorial = shadowOf(app).getNextStartedActivity();
      assertEquals(OnBoardingActivity.class.getName(), tutorial.getComponent().getClassName());
      // Opened from settings, the tutorial has no from_splash extra, so closing it only closes it.
      assertFalse(tutorial.hasExtra("from_splash"));
      tapEntry(3);
      assertEquals(R.id.rgpdConsentFragment, nav().getCurrentDestination().getId());
      assertTrue(shown() instanceof RgpdConsentFragment);
   }

   @Test
   public void aGuestSeesNoDownloadModeEntryAndTheLoginButtonOpensLogin() throws Exception {
      openMyMusic(false);
      assertEquals(4, entries().getAdapter().getItemCount());
      assertEquals(app.getString(R.string.tutorial), entryText(0));
      assertEquals(View.GONE, main.findViewById(R.id.buttonMyMusicLogout).getVisibility());
      main.findViewById(R.id.buttonMyMusicLogin).performClick();
      Intent login = shadowOf(app).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
      // The default is true, so this passes only when the extra is present and false.
      assertFalse(login.getBooleanExtra("param", true));
      assertTrue(main.isFinishing());
   }

   @Test
   public void helpLegalAndPrivacyPagesShowTheirAddressAndBackReturns() throws Exception {
      openMyMusic(false);
      // Each row holds the entry position for a guest, the expected URL and the expected title.
      String[][] pages = {{"1", "https://support.streaming.example/faq/", app.getString(R.string.help)},
            {"3", "https://support.streaming.example/app/mentionslegales.html", app.getString(R.string.legal_mentions)},
            {"2", "https://music-service.example/politique-de-confidentialite/", app.getString(R.string.consent_confidential_title)}};
      for (String[] page : pages) {
         tapEntry(Integer.parseInt(page[0]));
         int back = R.id.myMusicFragment;
         // The privacy entry opens the consent screen first. Its link opens the page, and back
         // returns to the consent screen, not the hub.
         if (shown() instanceof RgpdConsentFragment) {
            shown().requireView().findViewById(R.id.pConfidentiel).performClick();
            settle(3);
            back = R.id.rgpdConsentFragment;
         }
         assertEquals(R.id.legalMentionFragment, nav().getCurrentDestination().getId());
         View web = shown().requireView();
         assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
         assertEquals(page[2], ((TextView) web.findViewById(R.id.textViewAppBarNavTitle)).getText().toString());
         web.findViewById(R.id.imageViewAppBarNavBack).performClick();
         settle(3);
         assertEquals(back, nav().getCurrentDestination().getId());
      }
   }

   @Test
   public void logoutClearsTheSessionAndTheSplashLeadsToLoginAgain() throws Exception {
      app.getSharedPreferences("LAUNCHING", 0).edit().putBoolean("onboarding_viewed", false).commit();
      openMyMusic(true);
      main.findViewById(R.id.buttonMyMusicLogout).performClick();
      assertFalse(app.getSharedPreferences("DEFAULT_OAUTH", 0).contains("user_login"));
      // The default is true, so this passes only when logout stored false.
      assertFalse(app.getSharedPreferences("LAUNCHING", 0).getBoolean("should_check_sim_card", true));
      assertTrue(main.isFinishing());
      Intent splash = shadowOf(app).getNextStartedActivity();
      assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

      // Granted before the splash is built, which then runs 15 rounds, that is 1.5 s of looper
      // time.
      shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
      Robolectric.buildActivity(SplashActivity.class, splash).setup();
      settle(15);
      Intent login = shadowOf(app).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
      assertFalse(login.getBooleanExtra("param", true));
   }
}
