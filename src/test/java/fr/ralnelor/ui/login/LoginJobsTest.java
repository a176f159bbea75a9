package fr.ralnelor.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import fr.ralnelor.R;
import fr.ralnelor.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** J-A6 unlimited-access step, J-A4 ask for a code by phone number, J-A5 check the code. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
   private StandInServer server;
   private final Application app = RuntimeEnvironment.getApplication();
   private FragmentActivity login;

   @Before
   public void start() throws Exception {
      server = StandInServer.start();
      // Set before the activity is built so the app talks to this test's server.
      System.setProperty("app.server", server.url());
      // Built with param false; every test expects the unlimited-access step as the first
      // destination.
      Intent intent = new Intent(app, LoginActivity.class).putExtra("param", false);
      login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
   }

   @After
   public void stop() {
      server.stop();
   }

   private static void waitFor(BooleanSupplier condition) throws InterruptedException {
      // Up to 200 rounds of 50 ms looper time plus 50 ms sleep, about 10 s of real time, before
      // the assertion fails.
      for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
         ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
         Thread.sleep(50);
      }
      assertTrue(condition.getAsBoolean());
   }

   private int destination() {
      NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment);
      return host.getNavController().getCurrentDestination().getId();
   }

   private View view(int id) {
      NavHostFragment host = (NavHostFragment) login.getSupportFragmentManager().findFragmentById(R.id.mainNavHostFragment);
      // Views are looked up in the fragment the nav host currently shows, so an id resolves only
      // on the current step.
      return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
   }

   /** A view a person can touch: laid out with a size, inside the window. */
   private View reachable(int id) {
      ShadowLooper.idleMainLooper();
      View target = view(id);
      // getGlobalVisibleRect is false when the view has no visible area in the window; the message
      // names the failing id.
      assertTrue(login.getResources().getResourceEntryName(id), target.getGlobalVisibleRect(new Rect()));
      return target;
   }

   private void click(int id) {
      reachable(id).performClick();
      ShadowLooper.idleMainLooper();
   }

   private void type(int id, String text) {
      ((EditText) reachable(id)).setText(text);
   }

   @Test
   public void numberThenCodeLogsInWrongCodeIsRefused() throws Exception {
      assertEquals(R.id.ulimitedAccessFragmentTransaction, destination());
      click(R.id.unlimitedAccessLoginBtn);
      assertEquals(R.id.phoneNumberFragmentTransaction, destination());
      type(R.id.phoneNumber, "0600000001");
      click(R.id.phoneNumberValidate);
      waitFor(() -> destination() == R.id.activationCodeFragmentTransaction);
      assertEquals("0600000001", ((TextView) view(R.id.validPhoneNumber)).getText().toString());
      String code = server.codeFor("0600000001");

      // Any code but the real one: 0000 if the real code happens to be 9999, otherwise 9999.
      type(R.id.code, code.equals("9999") ? "0000" : "9999");
      click(R.id.activationCodeValidate);
      waitFor(() -> ((TextInputLayout) view(R.id.codeLayout)).getError() != null);
      assertEquals(app.getString(R.string.error_code), ((TextInputLayout) view(R.id.codeLayout)).getError().toString());
      // After a refusal the button is enabled again so the person can retry.
      assertTrue(view(R.id.activationCodeValidate).isEnabled());
      // A refused code must not store a login.
      assertFalse(app.getSharedPreferences("DEFAULT_OAUTH", 0).contains("user_login"));

      type(R.id.code, code);
      click(R.id.activationCodeValidate);
      waitFor(() -> login.isFinishing());
      assertEquals("0600000001", app.getSharedPreferences("DEFAULT_OAUTH", 0).getString("user_login", null));
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
   }

   /** J-A4, J-A5: Enter in each field submits it once, so the code is checked once and the main screen opens once. */
   @Test
   public void enterSubmitsTheNumberAndTheCodeOnce() throws Exception {
      click(R.id.unlimitedAccessLoginBtn);
      type(R.id.phoneNumber, "0600000001");
      pressEnter(R.id.phoneNumber);
      waitFor(() -> destination() == R.id.activationCodeFragmentTransaction);
      type(R.id.code, server.codeFor("0600000001"));
      pressEnter(R.id.code);
      waitFor(() -> login.isFinishing());
      // Extra rounds give a duplicate submit time to start a second activity if one were queued.
      for (int i = 0; i < 20; i++) {
         ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
         Thread.sleep(20);
      }
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      // A second MainActivity start would mean Enter submitted twice.
      assertNull(shadowOf(app).getNextStartedActivity());
   }

   private void pressEnter(int id) {
      // Down and up are both sent, as a real key press; only one of them may submit.
      reachable(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
      view(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
      ShadowLooper.idleMainLooper();
   }

   @Test
   public void anEmptyNumberIsRefusedOnTheNumberStep() throws Exception {
      click(R.id.unlimitedAccessLoginBtn);
      // Validates with the number field left empty.
      click(R.id.phoneNumberValidate);
      waitFor(() -> ((TextInputLayout) view(R.id.phoneNumberLayout)).getError() != null);
      assertEquals(app.getString(R.string.phone_number_unauthorized), ((TextInputLayout) view(R.id.phoneNumberLayout)).getError().toString());
      assertEquals(R.id.phoneNumberFragmentTransaction, destination());
      assertTrue(view(R.id.phoneNumberValidate).isEnabled());
   }

   @Test
   public void closingTheUnlimitedAccessStepEntersAsGuest() {
      click(R.id.unlimitedAccessClose);
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      assertTrue(login.isFinishing());
      // Entering as a guest stores no login.
      assertFalse(app.getSharedPreferences("DEFAULT_OAUTH", 0).contains("user_login"));
   }
}
