package fr.ralnelor.ui.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.ralnelor.LpmApplication;
import fr.ralnelor.R;
import fr.ralnelor.ui.mymusic.parameters.WebViewFragment;
import fr.ralnelor.ui.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J-A1: the consent screen, at first launch and as reached again once consent was given. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobsTest {
   /**
    * Robolectric gives each test a fresh application, so choices stored by one test do not reach
    * the next.
    */
   private final Application app = RuntimeEnvironment.getApplication();

   /**
    * Mode 0 is MODE_PRIVATE; every consent choice is read from and written to this one file.
    */
   private SharedPreferences consent() {
      return app.getSharedPreferences("CONSENT", 0);
   }

   @Test
   public void firstLaunchSaveStoresTheChoicesSwitchesCollectionAndOpensOnboarding() {
      Activity screen = Robolectric.buildActivity(RgpdConsentActivity.class).setup().get();
      assertEquals(View.GONE, screen.findViewById(R.id.close).getVisibility());
      assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
      // Switching on then off again must still leave save enabled at first launch, because a
      // refusal is a valid choice to store.
      screen.findViewById(R.id.crashSendSw).performClick();
      screen.findViewById(R.id.crashSendSw).performClick();
      assertTrue("a refusal can be saved too", screen.findViewById(R.id.save).isEnabled());
      // The third click leaves crash reporting on, which is the value expected in storage below.
      screen.findViewById(R.id.crashSendSw).performClick();
      screen.findViewById(R.id.save).performClick();
      // Saving posts work to the main looper; idling it lets the writes and the next activity
      // start finish before the checks.
      ShadowLooper.idleMainLooper();

      assertTrue(consent().getBoolean("crashlytics_send", false));
      assertFalse(consent().getBoolean("performance_tracker", true));
      // The default of true means this passes only if the save really wrote false, not when the
      // key is missing.
      assertFalse(consent().getBoolean("consent_ok", true));
      assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(next.getBooleanExtra("from_splash", false));
      assertTrue(screen.isFinishing());
   }

   @Test
   public void theApplicationAppliesTheStoredChoiceAtStart() {
      // commit() writes synchronously, so the values are stored before onCreate reads them.
      consent().edit().putBoolean("crashlytics_send", true).putBoolean("performance_tracker", true).commit();
      ((LpmApplication) app).onCreate();
      assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
      consent().edit().putBoolean("crashlytics_send", false).commit();
      ((LpmApplication) app).onCreate();
      assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled());
   }

   @Test
   public void onceGivenSaveIsEnabledOnlyByAChangeAndSavingGoesBack() {
      // Stored as the first save leaves it, so the screen opens in its already-given mode with the
      // close button shown.
      consent().edit().putBoolean("consent_ok", false).putBoolean("performance_tracker", true).commit();
      Activity screen = Robolectric.buildActivity(RgpdConsentActivity.class).setup().get();
      View save = screen.findViewById(R.id.save);
      assertEquals(View.VISIBLE, screen.findViewById(R.id.close).getVisibility());
      assertTrue(((android.widget.Switch) screen.findViewById(R.id.performanceSw)).isChecked());
      assertFalse(save.isEnabled());
      screen.findViewById(R.id.performanceSw).performClick();
      assertTrue(save.isEnabled());
      // Switching back to the stored value disables save again, so it tracks a difference from
      // storage, not whether anything was clicked.
      screen.findViewById(R.id.performanceSw).performClick();
      assertFalse(save.isEnabled());
      screen.findViewById(R.id.performanceSw).performClick();
      save.performClick();
      ShadowLooper.idleMainLooper();
      assertFalse(consent().getBoolean("performance_tracker", true));
      // A later save starts no activity; the screen only finishes.
      assertNull(shadowOf(app).getNextStartedActivity());
      assertTrue(screen.isFinishing());
   }

   @Test
   public void privacyLinkAtFirstLaunchShowsThePolicyAndBackReturnsToTheForm() {
      FragmentActivity screen = Robolectric.buildActivity(RgpdConsentActivity.class).setup().get();
      // Idling lets the fragment transaction commit before the container is read.
      screen.findViewById(R.id.pConfidentiel).performClick();
      ShadowLooper.idleMainLooper();
      Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
      assertTrue(shown instanceof WebViewFragment);
      assertEquals("https://music-service.example/politique-de-confidentialite/",
            shadowOf((WebView) shown.requireView().findViewById(R.id.webview)).getLastLoadedUrl());
      // The back arrow returns to the consent form and must not close the activity.
      shown.requireView().findViewById(R.id.imageViewAppBarNavBack).performClick();
      ShadowLooper.idleMainLooper();
      assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RgpdConsentFragment);
      assertFalse(screen.isFinishing());
   }
}
