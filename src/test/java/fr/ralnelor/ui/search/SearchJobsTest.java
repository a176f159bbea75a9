package fr.ralnelor.ui.search;

import static fr.ralnelor.ui.main.MainScreen.await;
import static fr.ralnelor.ui.main.MainScreen.content;
import static fr.ralnelor.ui.main.MainScreen.logIn;
import static fr.ralnelor.ui.main.MainScreen.open;
import static fr.ralnelor.ui.main.MainScreen.screen;
import static fr.ralnelor.ui.main.MainScreen.settle;
import static fr.ralnelor.ui.main.MainScreen.tapRow;
import static fr.ralnelor.ui.main.MainScreen.text;
import static fr.ralnelor.ui.main.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ralnelor.R;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;
import fr.ralnelor.ui.mymusic.details.artist.ArtistDetailsFragment;
import fr.ralnelor.ui.mymusic.details.playlist.CategoryPlaylistDetailsFragment;
import fr.ralnelor.ui.offline.OfflineFragment;
import fr.ralnelor.ui.search.shortresult.InputSearchFragment;
import standin.StandInServer;

/** The explore tab and search (J-S1..J-S3), typed and tapped as a person does. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
   private StandInServer server;

   @Before
   public void startServer() throws Exception {
      server = MainScreen.server();
      logIn("0600000001");
   }

   @After
   public void stopServer() {
      server.stop();
   }

   private static MainActivity explore() throws Exception {
      MainActivity activity = open(null);
      content(activity).findViewById(R.id.explorerFragment).performClick();
      await("explore grid", () -> screen(activity) instanceof SearchFragment
            && ((RecyclerView) screen(activity).requireView().findViewById(R.id.searchStyleMusicRecyclerView)).getChildCount() == 4);
      return activity;
   }

   private static View searchScreen(MainActivity activity) throws Exception {
      content(activity).findViewById(R.id.buttonSearch).performClick();
      await("search input", () -> screen(activity) instanceof InputSearchFragment);
      return screen(activity).requireView();
   }

   private static void type(View page, String text) throws Exception {
      ((EditText) page.findViewById(R.id.editTextSearchBar)).setText(text);
      settle(5);
   }

   /** J-S1: the explore grid shows the header and the three genres; a genre opens its playlist screen. */
   @Test
   public void genreGridOpensTheGenrePlaylist() throws Exception {
      MainActivity activity = explore();
      RecyclerView grid = screen(activity).requireView().findViewById(R.id.searchStyleMusicRecyclerView);
      assertEquals("Explore", text(grid.getChildAt(0), R.id.textViewExtendedAppBarTitle));
      // Pop, Jazz, Rock after the header: Jazz.
      grid.getChildAt(2).performClick(); // Pop, Jazz, Rock after the header: Jazz
      await("genre playlist", () -> screen(activity) instanceof CategoryPlaylistDetailsFragment);
   }

   /** J-S1 rule: a genre without a playlist opens its screen with nothing in it. */
   @Test
   public void genreWithoutPlaylistOpensAnEmptyScreen() throws Exception {
      MainActivity activity = explore();
      RecyclerView grid = screen(activity).requireView().findViewById(R.id.searchStyleMusicRecyclerView);
      grid.getChildAt(1).performClick(); // Pop has no list in the stand-in catalogue
      await("genre playlist", () -> screen(activity) instanceof CategoryPlaylistDetailsFragment);
      // This wait gives the empty answer time to arrive. The screen must still be showing
      // afterwards.
      settle(20);
      assertTrue(screen(activity) instanceof CategoryPlaylistDetailsFragment);
   }

   /** J-S2: under three letters nothing is searched; three or more show the short results, and an artist opens. */
   @Test
   public void typingSearchesFromThreeLettersAndAnArtistOpens() throws Exception {
      MainActivity activity = explore();
      View page = searchScreen(activity);
      type(page, "Ve");
      // This wait is long enough that a search would already have run. Two letters must still
      // leave only the input decoration.
      settle(20);
      assertTrue(page.findViewById(R.id.decorSearchInput).isShown());
      assertFalse(page.findViewById(R.id.scrollViewShortResult).isShown());
      type(page, "Vent");
      await("short results", () -> withText(page, "Rose des vents") != null && withText(page, "Les Quatre Vents") != null);
      assertFalse(page.findViewById(R.id.decorSearchInput).isShown());
      // In this catalogue the track section stays hidden for "Vent".
      assertFalse(page.findViewById(R.id.fragmentTrackShortResults).isShown());
      tapRow(page.findViewById(R.id.fragmentArtistShortResult), "Les Quatre Vents");
      await("artist details", () -> screen(activity) instanceof ArtistDetailsFragment
            && withText(screen(activity).requireView(), "Rose des vents") != null);
      assertEquals("Les Quatre Vents", text(screen(activity).requireView(), R.id.textViewAppBarNavTitle));
   }

   /** J-S2: a query that matches nothing shows the "no result" decoration. */
   @Test
   public void queryWithoutMatchShowsNoResult() throws Exception {
      View page = searchScreen(explore());
      type(page, "Zzyzx");
      await("no result", () -> page.findViewById(R.id.decorNoResult).isShown());
      assertFalse(page.findViewById(R.id.scrollViewShortResult).isShown());
   }

   /** J-S3: more than three tracks found and no artist or album: "more tracks" opens one Tracks tab with all of them; a row there plays. */
   @Test
   public void seeMoreShowsAllFoundTracksInTheirOwnTab() throws Exception {
      // The server is replaced before the app opens, so the extra album is there from the first
      // request.
      server.stop();
      server = serverWithWindTracks();
      MainActivity activity = explore();
      View page = searchScreen(activity);
      // "Vent d" matches all four new tracks but not the artist "Les Quatre Vents", so the artist
      // section stays hidden.
      type(page, "Vent d");
      View tracks = page.findViewById(R.id.fragmentTrackShortResults);
      await("track results", () -> withText(tracks, "Vent d'est") != null);
      assertEquals(3, ((RecyclerView) tracks.findViewById(R.id.recyclerViewShortResult)).getChildCount());
      // The short list stops at three tracks, which leaves the fourth out.
      assertNull(withText(tracks, "Vent d'ouest"));
      assertFalse(page.findViewById(R.id.fragmentArtistShortResult).isShown());
      withText(tracks, "More tracks").performClick();
      await("more results", () -> screen(activity) instanceof ParentViewPagerResultFragment);
      View more = screen(activity).requireView();
      TabLayout tabs = more.findViewById(R.id.tabLayoutMoreResult);
      assertEquals(1, tabs.getTabCount());
      assertEquals("Tracks", tabs.getTabAt(0).getText().toString());
      await("all tracks", () -> withText(more, "Vent d'ouest") != null);
      assertNotNull(withText(more, "Vent du nord"));
      tapRow(more, "Vent d'ouest");
      await("tapped track plays", () -> "Vent d'ouest".equals(text(content(activity), R.id.textViewMiniPlayerBarTitle)));
   }

   /** J-S3: with no artist found, "more albums" opens the Albums tab, not the one at the albums' usual index. */
   @Test
   public void seeMoreAlbumsOpensTheAlbumsTabWhenNoArtistIsFound() throws Exception {
      server.stop();
      server = MainScreen.server(data -> {
         // Four albums, ids 41 to 44 with tracks 401 to 404, which is one more than the short list
         // shows.
         for (int i = 1; i <= 4; i++) {
            data.getAsJsonArray("albums").add(JsonParser.parseString("{\"id\": " + (40 + i) + ", \"title\": \"Saison " + i
                  + "\", \"artist\": 3, \"genre\": 5, \"release_date\": \"2022-01-01\", \"tracks\": [{\"id\": " + (400 + i)
                  + ", \"title\": \"Saison douce " + i + "\", \"duration\": 200}]}"));
         }
      });
      MainActivity activity = explore();
      View page = searchScreen(activity);
      type(page, "Saison");
      await("album results", () -> withText(page, "More albums") != null);
      withText(page, "More albums").performClick();
      await("more results", () -> screen(activity) instanceof ParentViewPagerResultFragment);
      TabLayout tabs = screen(activity).requireView().findViewById(R.id.tabLayoutMoreResult);
      // With no artist matched, only two tabs remain. The selected one must still be the Albums
      // tab.
      assertEquals(2, tabs.getTabCount());
      assertEquals("Albums", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
   }

   /** J-S2 error path: when the catalogue cannot be reached while typing, the offline screen shows. */
   @Test
   public void searchFailureShowsTheOfflineScreen() throws Exception {
      MainActivity activity = explore();
      View page = searchScreen(activity);
      // The server is stopped only after the explore grid and the search screen have loaded, so
      // only the search request fails.
      server.stop();
      type(page, "Vent");
      await("offline screen", () -> screen(activity) instanceof OfflineFragment);
   }

   /** The stand-in catalogue with one more album of four "Vent ..." tracks by Les Quatre Vents. */
   private static StandInServer serverWithWindTracks() throws Exception {
      JsonObject album = JsonParser.parseString("{\"id\": 21, \"title\": \"Quatre saisons\", \"artist\": 2, \"genre\": 6,"
            + " \"release_date\": \"2022-01-01\", \"tracks\": [{\"id\": 210, \"title\": \"Vent du nord\", \"duration\": 200},"
            + " {\"id\": 211, \"title\": \"Vent du sud\", \"duration\": 200}, {\"id\": 212, \"title\": \"Vent d'est\", \"duration\": 200},"
            + " {\"id\": 213, \"title\": \"Vent d'ouest\", \"duration\": 200}]}").getAsJsonObject();
      return MainScreen.server(data -> data.getAsJsonArray("albums").add(album));
   }
}
