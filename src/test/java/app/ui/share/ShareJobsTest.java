package app.ui.share;

import static fr.ralnelor.ui.main.MainScreen.await;
import static fr.ralnelor.ui.main.MainScreen.content;
import static fr.ralnelor.ui.main.MainScreen.logIn;
import static fr.ralnelor.ui.main.MainScreen.open;
import static fr.ralnelor.ui.main.MainScreen.screen;
import static fr.ralnelor.ui.main.MainScreen.search;
import static fr.ralnelor.ui.main.MainScreen.tapRow;
import static fr.ralnelor.ui.main.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.ralnelor.R;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;
import fr.ralnelor.ui.mymusic.details.album.AlbumDetailsFragment;
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment;
import standin.StandInServer;

/** Sharing a track, an album or a playlist (J-X1): a "Partager" chooser over a plain-text message and the site address. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
   private StandInServer server;

   @Before
   public void startServer() throws Exception {
      // The server comes from MainScreen, and logIn runs before every test, so each screen opens
      // for a logged-in user.
      server = MainScreen.server();
      logIn("0600000001");
   }

   @After
   public void stopServer() {
      // Stopped after every test; the next test gets its own server from MainScreen.
      server.stop();
   }

   private static void assertShared(String message) {
      // The share must be the next activity started: a chooser titled "Partager" wrapping an
      // ACTION_SEND of text/plain.
      Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      assertEquals("Partager", chooser.getStringExtra(Intent.EXTRA_TITLE));
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("text/plain", send.getType());
      // The text is the message, a space, two line breaks, then the site address.
      assertEquals(message + " \n\nhttps://example.com/", send.getStringExtra(Intent.EXTRA_TEXT));
   }

   /**
    * Opens the main screen, waits for the playlist on the home screen, taps it and waits until its
    * details show the given track.
    */
   private static MainActivity playlist(String title, String track) throws Exception {
      MainActivity activity = open(null);
      await("home", () -> withText(content(activity), title) != null);
      tapRow(content(activity).findViewById(R.id.framgnetUniversePlaylist), title);
      await("playlist", () -> screen(activity) instanceof PublicPlaylistDetailsFragment
            && withText(screen(activity).requireView(), track) != null);
      return activity;
   }

   /** A playlist is shared by its title from the option row of its header. */
   @Test
   public void playlistIsSharedByItsTitle() throws Exception {
      MainActivity activity = playlist("Guitares", "Mistral");
      View page = screen(activity).requireView();
      page.findViewById(R.id.imageViewPlaylistTitleBarOption).performClick();
      page.findViewById(R.id.viewListOptionShare).performClick();
      assertShared("Listen to the playlist Guitares");
   }

   /** A track is shared by its title and first artist from the option row of its line. */
   @Test
   public void trackIsSharedWithItsArtist() throws Exception {
      MainActivity activity = playlist("Guitares", "Tramontane");
      View row = withText(screen(activity).requireView(), "Tramontane");
      // Climbs from the title text to the row that holds the swipe layout, so the option buttons
      // found belong to this track and not to another row.
      while (row.findViewById(R.id.swipeRevealLayoutItemListAlbum) == null) {
         row = (View) row.getParent();
      }
      row.findViewById(R.id.imageViewListSongOption).performClick();
      row.findViewById(R.id.viewListOptionShare).performClick();
      assertShared("Listen to Tramontane by Les Quatre Vents");
   }

   /** An album is shared by its title and artist from the option row of its header. */
   @Test
   public void albumIsSharedWithItsArtist() throws Exception {
      MainActivity main = open(null);
      // Searches "Nuits", then taps "Nuits claires" among the album results.
      tapRow(search(main, "Nuits", "Nuits claires").findViewById(R.id.fragmentAlbumsShortResult), "Nuits claires");
      // Waits until the album details show its track "Phare".
      await("album", () -> screen(main) instanceof AlbumDetailsFragment && withText(screen(main).requireView(), "Phare") != null);
      View page = screen(main).requireView();
      page.findViewById(R.id.imageViewAlbumTitleBarOption).performClick();
      page.findViewById(R.id.viewListOptionShare).performClick();
      assertShared("Listen to Nuits claires by Mira Solen");
   }
}
