package fr.ralnelor.ui.home;

import static fr.ralnelor.ui.main.MainScreen.await;
import static fr.ralnelor.ui.main.MainScreen.content;
import static fr.ralnelor.ui.main.MainScreen.destination;
import static fr.ralnelor.ui.main.MainScreen.logIn;
import static fr.ralnelor.ui.main.MainScreen.open;
import static fr.ralnelor.ui.main.MainScreen.screen;
import static fr.ralnelor.ui.main.MainScreen.tapRow;
import static fr.ralnelor.ui.main.MainScreen.text;
import static fr.ralnelor.ui.main.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.ralnelor.R;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment;
import fr.ralnelor.ui.offline.OfflineFragment;
import standin.StandInServer;

/** The home tab (J-H1..J-H5) as a person sees and taps it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
   /**
    * A new server for each test, so a test may stop or replace it without affecting others.
    */
   private StandInServer server;

   @Before
   public void startServer() throws Exception {
      server = MainScreen.server();
   }

   @After
   public void stopServer() {
      server.stop();
   }

   /**
    * Waits until all four home lists are shown, so every test starts from a fully loaded home.
    */
   private static MainActivity home() throws Exception {
      MainActivity activity = open(null);
      await("home lists", () -> withText(content(activity), "Soirée entre amis") != null
            && withText(content(activity), "Guitares") != null
            && text(content(activity), R.id.textViewCardTop15Name).equals("Top 15")
            && text(content(activity), R.id.textViewCardNewsName).equals("Nouveautés"));
      return activity;
   }

   /** J-H1: a logged-in person sees the front page title and no login invitation. */
   @Test
   public void homeShowsTheFrontPageWithoutLoginInvitationWhenLoggedIn() throws Exception {
      logIn("0600000001");
      View root = content(home());
      assertEquals("Featured", text(root, R.id.textViewExtendedAppBarTitle));
      // isShown is false when the view or any of its ancestors is not visible.
      assertFalse(root.findViewById(R.id.layoutLogin).isShown());
   }

   /** J-H1: a guest sees the invitation, and its button opens login and leaves the home. */
   @Test
   public void guestIsInvitedToLogInAndTheButtonOpensLogin() throws Exception {
      MainActivity activity = home();
      View login = content(activity).findViewById(R.id.buttonLogin);
      assertTrue(login.isShown());
      login.performClick();
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
      // Opening login also finishes the home.
      assertTrue(activity.isFinishing());
   }

   /** J-H2: tapping a theme ("moment") opens its public playlist with its tracks. */
   @Test
   public void themeCarouselOpensThePlaylist() throws Exception {
      logIn("0600000001");
      MainActivity activity = home();
      tapRow(content(activity).findViewById(R.id.fragmentMomentTheme), "Soirée entre amis");
      assertPlaylistShown(activity, "Soirée entre amis", "Mistral");
   }

   /** J-H3: tapping a universe opens its public playlist with its tracks. */
   @Test
   public void universeCarouselOpensThePlaylist() throws Exception {
      logIn("0600000001");
      MainActivity activity = home();
      tapRow(content(activity).findViewById(R.id.framgnetUniversePlaylist), "Guitares");
      assertPlaylistShown(activity, "Guitares", "Tramontane");
   }

   /** J-H4: the news and top 15 cards show count and artists; tapping top 15 opens it. */
   @Test
   public void hitCardsShowTheirListsAndOpenThem() throws Exception {
      logIn("0600000001");
      MainActivity activity = home();
      View root = content(activity);
      assertEquals("3 tracks", text(root, R.id.textViewCardNewsNumber));
      assertEquals("5 tracks", text(root, R.id.textViewCardtop15Number));
      await("artists of the news", () -> text(root, R.id.textViewCardNewsArtists).contains("Octave Brun"));
      root.findViewById(R.id.constraintLayoutTop15).performClick();
      assertPlaylistShown(activity, "Top 15", "Phare");
   }

   /** J-H4 rule: with no news or top 15 list on the server, the home still shows its other lists. */
   @Test
   public void homeWithoutNewsOrTop15ListShowsTheOtherLists() throws Exception {
      // Replaces the default server with one whose data keeps only the type 1 lists, so neither
      // news nor top 15 is served.
      server.stop();
      server = MainScreen.server(data -> {
         com.google.gson.JsonArray themes = new com.google.gson.JsonArray();
         data.getAsJsonArray("lists").forEach(list -> {
            if (list.getAsJsonObject().get("type").getAsInt() == 1) themes.add(list);
         });
         data.add("lists", themes);
      });
      MainActivity activity = open(null);
      await("home lists", () -> withText(content(activity), "Soirée entre amis") != null
            && withText(content(activity), "Guitares") != null);
      // Extra rounds would let news arrive if it were served; its name must stay empty.
      MainScreen.settle(20);
      assertEquals("", text(content(activity), R.id.textViewCardNewsName));
   }

   /** J-H5: the running contest is shown until its end day; tapping it opens the contest tab. */
   @Test
   public void contestTeaserShowsTheRunningContestAndOpensTheContestTab() throws Exception {
      logIn("0600000001");
      MainActivity activity = home();
      View root = content(activity);
      await("contest card", () -> root.findViewById(R.id.layoutItemCardContestShort).isShown());
      assertEquals("Gagnez un casque", text(root, R.id.textViewContestShortContest));
      // Uses the default locale and time zone, as the screen does, so the expected day matches
      // wherever the test runs.
      SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
      Date lastInstant = new Date(java.time.Instant.parse("2099-12-31T23:59:59Z").toEpochMilli());
      assertEquals("Until " + day.format(lastInstant), text(root, R.id.textViewContestShortDate));
      root.findViewById(R.id.layoutItemCardContestShort).performClick();
      await("contest tab", () -> destination(activity) == R.id.contestFragment);
   }

   /** J-H5 rule: a contest the person already played is not offered on the home. */
   @Test
   public void playedContestIsNotTeased() throws Exception {
      logIn("0600000001");
      // Records the participation on the server before the home loads, so the contest already
      // arrives as played.
      java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.url()
            + "/ws/participationconcours/?msisdn=0600000001&contestId=c3&mail=a@b.fr&zipCode=75001&answer1=1&answer2=2&answer3=1").openConnection();
      post.setRequestMethod("POST");
      post.setRequestProperty("Authorization", "Basic dTpw");
      assertEquals(200, post.getResponseCode());
      View root = content(home());
      // Without these rounds the hidden card could simply not have loaded yet.
      MainScreen.settle(40); // the contest answer arrives with the lists; the running contest would show by now
      assertFalse(root.findViewById(R.id.layoutItemCardContestShort).isShown());
   }

   /** J-H1 error path: when the catalogue cannot be reached the home gives way to the offline screen. */
   @Test
   public void unreachableServerShowsTheOfflineScreen() throws Exception {
      logIn("0600000001");
      // Stopped before the screen opens, so the very first request fails.
      server.stop();
      MainActivity activity = open(null);
      await("offline screen", () -> screen(activity) instanceof OfflineFragment);
   }

   static void assertPlaylistShown(MainActivity activity, String title, String track) throws Exception {
      // Waits for both the playlist fragment and one of its tracks before the title is checked.
      await("playlist " + title, () -> screen(activity) instanceof PublicPlaylistDetailsFragment
            && withText(screen(activity).requireView(), track) != null);
      View page = screen(activity).requireView();
      assertEquals(title, text(page, R.id.textViewPlaylistTitleBarTitle));
      assertNotNull(withText(page, track));
   }
}
