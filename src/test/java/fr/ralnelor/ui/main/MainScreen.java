package fr.ralnelor.ui.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.ralnelor.R;
import standin.StandInServer;

/** Test support: the stand-in server, the stored login, and a person's view of the main screen. */
public final class MainScreen {
   private MainScreen() {}

   /** Starts the stand-in server and points the app at it. */
   public static StandInServer server() throws Exception {
      StandInServer server = StandInServer.start();
      // Must be set before any activity is built; AppDriver.stop clears it again.
      System.setProperty("app.server", server.url());
      return server;
   }

   /** Starts the stand-in server on a copy of its catalogue that the given change edits. */
   public static StandInServer server(Consumer<JsonObject> change) throws Exception {
      // Relative to the directory the tests run from. The file itself is never edited; the change
      // goes to a copy.
      File source = new File("stubs/server/standin/catalogue.json");
      JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
      change.accept(data);
      // The copy lasts until the JVM exits, not only until the test ends.
      File file = File.createTempFile("catalogue", ".json");
      file.deleteOnExit();
      Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
      StandInServer server = StandInServer.start(0, file);
      // The address is taken from the running server rather than assumed.
      System.setProperty("app.server", server.url());
      return server;
   }

   /** Stores a login as the activation step does. */
   public static void logIn(String number) {
      // commit() rather than apply(), so the login is written before the next activity reads it.
      RuntimeEnvironment.getApplication().getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
            .edit().putString("user_login", number).commit();
   }

   /**
    * Null gives a plain start with no extras. Each call builds a new activity, which the rating
    * tests count as a start of the app.
    */
   public static MainActivity open(Intent intent) throws Exception {
      if (intent == null) {
         intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
      }
      MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
      settle(10);
      return activity;
   }

   /**
    * Each round runs main-looper tasks due within 50 ms of looper time, then sleeps 20 ms of real
    * time so other threads can post their results. For example, 10 rounds cover 500 ms of looper
    * time and at least 200 ms of real time.
    */
   public static void settle(int rounds) throws InterruptedException {
      for (int i = 0; i < rounds; i++) {
         ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
         Thread.sleep(20);
      }
   }

   /** Runs the main looper until the condition holds, for at most ten seconds. */
   public static void await(String what, BooleanSupplier condition) throws InterruptedException {
      // Real-time deadline. A condition that already holds returns at once, after the three
      // closing rounds.
      long end = System.currentTimeMillis() + 10_000;
      while (!condition.getAsBoolean()) {
         assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
         ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
         Thread.sleep(30);
      }
      // Three more rounds let work queued right after the condition turned true finish.
      settle(3);
   }

   public static NavController nav(MainActivity activity) {
      return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment));
   }

   /** The screen the navigation host shows. */
   public static Fragment screen(MainActivity activity) {
      Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
      // Can be null before the host has shown its first destination.
      return host.getChildFragmentManager().getPrimaryNavigationFragment();
   }

   public static int destination(MainActivity activity) {
      return nav(activity).getCurrentDestination().getId();
   }

   /** The first shown view under root whose text is exactly the given text, or null. */
   public static View withText(View root, String text) {
      // Views not shown are skipped. The search runs depth first, so the first match in tree order
      // wins.
      if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
         return root;
      }
      if (root instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }

   /** Text of a view found by id under root. */
   public static String text(View root, int id) {
      // Fails with an exception if no view has the id, or if that view is not a TextView.
      return ((TextView) root.findViewById(id)).getText().toString();
   }

   /** Taps the item of a list that shows the given text, by its row as a person would. */
   public static void tapRow(View root, String text) {
      View view = withText(root, text);
      assertTrue("no row shows " + text, view != null);
      // Climbs from the text to the nearest ancestor with a click listener, which is the row.
      while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
         view = (View) view.getParent();
      }
      assertTrue(view.performClick());
   }

   /** Opens the explore tab, then the search, and types the query; returns the short results screen. */
   public static View search(MainActivity activity, String query, String shown) throws Exception {
      // Looked up on the whole window, since the tab item is outside the navigation host.
      content(activity).findViewById(R.id.explorerFragment).performClick();
      await("explore", () -> content(activity).findViewById(R.id.buttonSearch) != null);
      content(activity).findViewById(R.id.buttonSearch).performClick();
      await("search input", () -> screen(activity).getView() != null && screen(activity).requireView().findViewById(R.id.editTextSearchBar) != null);
      // Held once, so the results must appear on the same page the query was typed into.
      View page = screen(activity).requireView();
      ((android.widget.EditText) page.findViewById(R.id.editTextSearchBar)).setText(query);
      await("results for " + query, () -> withText(page, shown) != null);
      return page;
   }

   public static View content(Activity activity) {
      return activity.getWindow().getDecorView();
   }
}
