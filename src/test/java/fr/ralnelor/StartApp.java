package fr.ralnelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The start: Robolectric plays the device. It starts the local stand-in server, points the app at
 * it, launches the launcher activity of the manifest and then each activity that the app starts,
 * while the app runs its own flow; each screen that shows is printed and saved as a PNG under
 * target/screens. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
   @Test
   public void run() throws Exception {
      StandInServer server = StandInServer.start();
      // Set before the first activity starts, so the app reaches the local server from its first
      // screen on.
      System.setProperty("app.server", server.url());
      Application app = RuntimeEnvironment.getApplication();
      // Registered before the first launch, so the fragments of every activity are printed.
      app.registerActivityLifecycleCallbacks(new FragmentPrinter());
      Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      int screens = 0;
      Activity activity = null;
      // The number of steps comes from the property start.steps, 100 when unset; each step handles
      // at most one started intent.
      for (int step = 0; step < Integer.getInteger("start.steps", 100); step++) {
         // An intent without a component is taken as the permission request of the last activity.
         if (next != null && next.getComponent() == null) {
            // The system's permission dialog: the person allows what is asked.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int[] is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
            // reported as allowed.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
         } else if (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume to visible before it is
            // drawn.
            activity = Robolectric.buildActivity(type, next).setup().get();
            // About 2 s of looper time, so the screen has settled before it is saved.
            settle(20);
            save(activity, ++screens);
         }
         settle(5);
         // Null when the app started nothing new; the loop keeps settling and checks again on the
         // next step.
         next = shadowOf(app).getNextStartedActivity();
      }
      server.stop();
   }

   /** Prints each fragment that shows in an activity. */
   private static final class FragmentPrinter extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
      @Override public void onFragmentResumed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
         System.out.println("  shows " + fragment.getClass().getName());
      }
      @Override public void onActivityCreated(@NonNull Activity activity, Bundle state) {
         if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
         }
      }
      @Override public void onActivityStarted(@NonNull Activity activity) {}
      @Override public void onActivityResumed(@NonNull Activity activity) {}
      @Override public void onActivityPaused(@NonNull Activity activity) {}
      @Override public void onActivityStopped(@NonNull Activity activity) {}
      @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {}
      @Override public void onActivityDestroyed(@NonNull Activity activity) {}
   }

   /**
    * Each round moves the main looper 100 ms ahead and sleeps 20 ms of real time, so background
    * threads can post their results.
    */
   private static void settle(int rounds) throws InterruptedException {
      for (int i = 0; i < rounds; i++) {
         ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
         Thread.sleep(20);
      }
   }

   private static void save(Activity activity, int number) throws Exception {
      View root = activity.getWindow().getDecorView();
      // At least 1 × 1, because createBitmap rejects a zero width or height, which a view not yet
      // laid out reports.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // Two-digit numbering, e.g. 03-MainActivity.png, keeps the files sorted in the order the
      // screens showed.
      File file = new File("target/screens", String.format("%02d-%s.png", number, activity.getClass().getSimpleName()));
      file.getParentFile().mkdirs();
      try (FileOutputStream out = new FileOutputStream(file)) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("screen " + number + ": " + activity.getClass().getName() + " -> " + file);
   }
}
