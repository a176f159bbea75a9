package fr.ralnelor.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.config.SplashScreenViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fr.ralnelor.ui.consent.RgpdConsentActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** Splash: the end-of-app gate (J-A0), the SIM-serial silent login (J-A2). */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
   private StandInServer server;
   private Application app;

   @Before
   public void start() throws Exception {
      server = StandInServer.start();
      System.setProperty("app.server", server.url());
      app = RuntimeEnvironment.getApplication();
   }

   @After
   public void stop() {
      // This resets the remote config defaults so the end-of-app flag set by one test does not
      // reach the next.
      FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
      server.stop();
   }

   /**
    * Each step advances the main looper by 100 ms and sleeps 10 ms of real time for background
    * work. For example, settle(2000) is 20 steps.
    */
   static void settle(long ms) throws InterruptedException {
      for (long t = 0; t < ms; t += 100) {
         ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
         Thread.sleep(10);
      }
   }

   @Test
   public void endOfAppFlagOpensTheEndingScreenOnly() throws Exception {
      FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("end_of_app_popup_enabled_android", true));
      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      settle(2000);
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(EndingActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(splash.isFinishing());
      // Only the ending screen is started, with no second screen after it.
      assertNull(shadowOf(app).getNextStartedActivity());
      Robolectric.buildActivity(EndingActivity.class, next).setup();
   }

   @Test
   public void withoutTheFlagALoggedOutStartSkipsTheSimCheckOnQAndUpAndGoesToConsent() throws Exception {
      // Notifications are already granted, so the splash has no permission to ask for. Any request
      // would then have to be for the SIM.
      shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      // At 500 ms nothing has been started yet.
      settle(500);
      assertNull(shadowOf(app).getNextStartedActivity());
      settle(1500);
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(RgpdConsentActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(splash.isFinishing());
      assertNull(shadowOf(splash).getLastRequestedPermission());
      // The SIM check is recorded as still to be done, and no login is stored.
      assertTrue(app.getSharedPreferences("LAUNCHING", 0).getBoolean("should_check_sim_card", false));
      assertFalse(app.getSharedPreferences("DEFAULT_OAUTH", 0).contains("user_login"));
   }

   @Test
   public void simSerialLoginAnswersWithTheLineOrAnError() throws Exception {
      SplashScreenViewModel model = (SplashScreenViewModel) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("",
            JvmClassMappingKt.getKotlinClass(SplashScreenViewModel.class), null, f.a.a.e.b.o));
      model.checkUserWithSerialNumber("8933000000000000001");
      settle(200);
      assertEquals("0600000001", model.getActivationResult().getValue().getMSISDN());
      model.checkUserWithSerialNumber("8933000000000000099");
      settle(200);
      assertEquals("Carte SIM inconnue", model.getErrorMessage().getValue());
      // A null serial sets the error at once, without any settle.
      model.checkUserWithSerialNumber(null);
      assertEquals("Le téléphone n'a pas de carte SIM!", model.getErrorMessage().getValue());
   }
}
