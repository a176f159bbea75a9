package fr.ralnelor.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import fr.ralnelor.R;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J-A3: the onboarding tutorial, from the splash and from settings. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingJobsTest {
   private final Application app = RuntimeEnvironment.getApplication();

   /**
    * The extra is only added when opening from the splash, and it is absent otherwise, not false.
    */
   private Activity open(boolean fromSplash) {
      Intent intent = new Intent(app, OnBoardingActivity.class);
      if (fromSplash) {
         intent.putExtra("from_splash", true);
      }
      return Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
   }

   /**
    * Finds the page by its "position" argument. It returns null when that page's fragment is not
    * attached, since the pager keeps only nearby pages.
    */
   private static String pageTitle(FragmentActivity screen, int page) {
      for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
         if (shown.getArguments() != null && shown.getArguments().getInt("position", -1) == page) {
            return ((TextView) shown.requireView().findViewById(R.id.textViewOnBoardingTitle)).getText().toString();
         }
      }
      return null;
   }

   @Test
   public void fromSplashTheFivePagesShowTheirStepsEndWithGotItAndCloseGoesToLogin() {
      Activity screen = open(true);
      // The default is true, so this passes only with a stored false.
      assertFalse(app.getSharedPreferences("LAUNCHING", 0).getBoolean("onboarding_viewed", true));
      ViewPager pager = screen.findViewById(R.id.viewPagerOnBoarding);
      Button close = screen.findViewById(R.id.buttonCloseOnBoarding);
      assertEquals(5, pager.getAdapter().getCount());
      String[] titles = {null, "Playlists for every moment", "Search everything", "Contests to enter", "Offline listening"};
      // Pages 1 to 4 are checked. Page 0 is never read, so its null title is unused.
      for (int page = 1; page < 5; page++) {
         pager.setCurrentItem(page, false);
         // Idling lets the pager create the page's fragment before its title is read.
         ShadowLooper.idleMainLooper();
         assertEquals(titles[page], pageTitle((FragmentActivity) screen, page));
      }
      // The loop ends on page 4, the last one. The label changes once the pager moves back to page
      // 3.
      assertEquals(app.getString(R.string.understood), close.getText().toString());
      pager.setCurrentItem(3, false);
      ShadowLooper.idleMainLooper();
      assertEquals(app.getString(R.string.end), close.getText().toString());
      close.performClick();
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
      // The default is true, so the extra must be present and false.
      assertFalse(next.getBooleanExtra("param", true));
      assertTrue(screen.isFinishing());
   }

   @Test
   public void closeGoesToMainWhenLoggedInAndOnlyClosesWhenOpenedFromSettings() {
      // A stored login makes closing go to the main screen instead of login.
      app.getSharedPreferences("DEFAULT_OAUTH", 0).edit().putString("user_login", "0600000001").commit();
      open(true).findViewById(R.id.buttonCloseOnBoarding).performClick();
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      Activity fromSettings = open(false);
      fromSettings.findViewById(R.id.buttonCloseOnBoarding).performClick();
      // Opened from settings, closing starts nothing and only finishes.
      assertNull(shadowOf(app).getNextStartedActivity());
      assertTrue(fromSettings.isFinishing());
   }
}
