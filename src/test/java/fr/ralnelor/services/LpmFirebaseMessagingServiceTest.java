package fr.ralnelor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric builds the plain Application instead of the manifest's one, so the app's own
 * start-up code does not run before the service is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LpmFirebaseMessagingServiceTest {
   @Test
   public void dataMessagePostsNotificationThatOpensTheLauncherWithThePayload() {
      LpmFirebaseMessagingService service = Robolectric.buildService(LpmFirebaseMessagingService.class).create().get();
      RemoteMessage message = new RemoteMessage.Builder("sender@fcm")
            .addData("message", "New playlist")
            .addData("ACTION", "playlist")
            .addData("ACTION_ID", "42")
            .build();

      service.onMessageReceived(message);

      NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);
      // Exactly one notification must be posted; a second post for the same message would fail
      // this check.
      assertEquals(1, shadowOf(manager).size());
      Notification notification = shadowOf(manager).getNotification(0);
      assertEquals("New playlist", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      assertEquals("New playlist", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
      // The content intent is read back through its saved intents, so this checks what a tap would
      // open rather than what is displayed.
      Intent opened = shadowOf(notification.contentIntent).getSavedIntents()[0];
      assertEquals("fr.ralnelor.ui.splash.SplashActivity", opened.getComponent().getClassName());
      assertEquals("playlist", opened.getStringExtra("ACTION"));
      assertEquals("42", opened.getStringExtra("ACTION_ID"));
      // The channel must exist once a message was handled, because Android 8 and later drop
      // notifications posted without one.
      assertNotNull(manager.getNotificationChannel("lpmChannel"));
   }
}
