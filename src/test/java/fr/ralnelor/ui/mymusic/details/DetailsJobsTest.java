package fr.ralnelor.ui.mymusic.details;

import static fr.ralnelor.ui.main.MainScreen.await;
import static fr.ralnelor.ui.main.MainScreen.content;
import static fr.ralnelor.ui.main.MainScreen.logIn;
import static fr.ralnelor.ui.main.MainScreen.open;
import static fr.ralnelor.ui.main.MainScreen.screen;
import static fr.ralnelor.ui.main.MainScreen.search;
import static fr.ralnelor.ui.main.MainScreen.settle;
import static fr.ralnelor.ui.main.MainScreen.tapRow;
import static fr.ralnelor.ui.main.MainScreen.text;
import static fr.ralnelor.ui.main.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.ralnelor.R;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;
import fr.ralnelor.ui.mymusic.details.album.AlbumDetailsFragment;
import fr.ralnelor.ui.mymusic.details.artist.ArtistDetailsFragment;
import fr.ralnelor.ui.mymusic.details.playlist.CategoryPlaylistDetailsFragment;
import fr.ralnelor.ui.mymusic.details.playlist.PublicPlaylistDetailsFragment;
import fr.ralnelor.ui.search.SearchFragment;
import standin.StandInServer;

/** Album, artist, public playlist and genre playlist screens (J-D1..J-D4), reached as a person reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {
   /**
    * Each test starts its own server and stops it afterwards, so no server state is carried from
    * one test to the next.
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
    * requireView throws when the shown fragment has no view, so callers check the fragment type
    * before reading it.
    */
   static View page(MainActivity activity) {
      return screen(activity).requireView();
   }

   /** J-D1: an album found by search shows its title, artist, track count and tracks; adding is offered when logged in. */
   @Test
   public void albumShowsItsTracksAndOffersAddingWhenLoggedIn() throws Exception {
      logIn("0600000001");
      MainActivity activity = open(null);
      tapRow(search(activity, "Nuits", "Nuits claires").findViewById(R.id.fragmentAlbumsShortResult), "Nuits claires");
      // Waits for a track title as well as the fragment type, because the screen can be shown
      // before its list is filled.
      await("album", () -> screen(activity) instanceof AlbumDetailsFragment && withText(page(activity), "Phare") != null);
      View album = page(activity);
      assertEquals("Nuits claires", text(album, R.id.textViewAlbumBarTitleAlbum));
      assertEquals("Mira Solen", text(album, R.id.textViewAlbumTitleBarNameArtist));
      assertEquals("3 tracks", text(album, R.id.textViewAlbumTitleBarNumTrack));
      assertNotNull(withText(album, "Lune basse"));
      assertEquals(3, ((RecyclerView) album.findViewById(R.id.recyclerViewAlbumTracks)).getAdapter().getItemCount());
      // Whether this option shows depends on login: compare the guest test, where the same view is
      // GONE.
      assertEquals(View.VISIBLE, album.findViewById(R.id.viewListOptionAdd).getVisibility());
   }

   /** J-D1 rule: a guest is not offered to add the album to a playlist. */
   @Test
   public void albumHidesAddingFromGuests() throws Exception {
      MainActivity activity = open(null);
      tapRow(search(activity, "Nuits", "Nuits claires").findViewById(R.id.fragmentAlbumsShortResult), "Nuits claires");
      await("album", () -> screen(activity) instanceof AlbumDetailsFragment && withText(page(activity), "Phare") != null);
      assertEquals(View.GONE, page(activity).findViewById(R.id.viewListOptionAdd).getVisibility());
   }

   /** J-D2: an artist shows the grid of their albums; an album of the grid opens. */
   @Test
   public void artistShowsTheirAlbumsAndOneOpens() throws Exception {
      logIn("0600000001");
      MainActivity activity = open(null);
      tapRow(search(activity, "Mira", "Mira Solen").findViewById(R.id.fragmentArtistShortResult), "Mira Solen");
      await("artist", () -> screen(activity) instanceof ArtistDetailsFragment && withText(page(activity), "Marée haute") != null);
      View artist = page(activity);
      assertEquals("Mira Solen", text(artist, R.id.textViewAppBarNavTitle));
      // The count is the artist's two albums. The tap below picks the other album, so the album
      // that opens must be the tapped one.
      assertEquals(2, ((RecyclerView) artist.findViewById(R.id.recyclerViewAlbum)).getAdapter().getItemCount());
      assertNotNull(withText(artist, "Nuits claires"));
      tapRow(artist, "Marée haute");
      await("album", () -> screen(activity) instanceof AlbumDetailsFragment && withText(page(activity), "Grand large") != null);
      assertEquals("Marée haute", text(page(activity), R.id.textViewAlbumBarTitleAlbum));
   }

   /** J-D3: a public playlist lists its tracks under its title; a guest may share it but not add it. */
   @Test
   public void publicPlaylistListsTracksAndHidesAddingFromGuests() throws Exception {
      MainActivity activity = open(null);
      // A guest reaches the public playlist from the home screen's moment row, which must be
      // filled before the tap.
      await("home", () -> withText(content(activity), "Réveil en douceur") != null);
      tapRow(content(activity).findViewById(R.id.fragmentMomentTheme), "Réveil en douceur");
      await("playlist", () -> screen(activity) instanceof PublicPlaylistDetailsFragment && withText(page(activity), "Phare") != null);
      View playlist = page(activity);
      assertEquals("Réveil en douceur", text(playlist, R.id.textViewPlaylistTitleBarTitle));
      assertEquals("3 tracks", text(playlist, R.id.textViewPlaylistTitleBarNumTrack));
      assertNotNull(withText(playlist, "Nocturne en fa"));
      assertEquals(3, ((RecyclerView) playlist.findViewById(R.id.recyclerViewPlaylistTracks)).getAdapter().getItemCount());
      assertEquals(View.GONE, playlist.findViewById(R.id.viewListOptionAdd).getVisibility());
      assertEquals(View.VISIBLE, playlist.findViewById(R.id.viewListOptionShare).getVisibility());
   }

   /** J-D4: a genre opens the first playlist of that genre with its tracks and their count. */
   @Test
   public void genreOpensItsFirstPlaylist() throws Exception {
      logIn("0600000001");
      MainActivity activity = open(null);
      content(activity).findViewById(R.id.explorerFragment).performClick();
      // Waits for all four genre views. getChildAt counts laid-out children, not adapter
      // positions, so index 2 is only the third genre once every one is laid out.
      await("genres", () -> screen(activity) instanceof SearchFragment
            && ((RecyclerView) page(activity).findViewById(R.id.searchStyleMusicRecyclerView)).getChildCount() == 4);
      ((RecyclerView) page(activity).findViewById(R.id.searchStyleMusicRecyclerView)).getChildAt(2).performClick(); // Jazz
      // The screen may appear before its tracks arrive; waiting on a track title makes the count
      // below reliable.
      await("genre playlist", () -> screen(activity) instanceof CategoryPlaylistDetailsFragment && withText(page(activity), "Pluie fine") != null);
      View playlist = page(activity);
      assertEquals("Jazz tranquille", text(playlist, R.id.textViewPlaylistTitleBarTitle));
      // Two tracks here, against three on the public playlist, shows this screen reads the genre's
      // playlist and not another one.
      assertEquals("2 tracks", text(playlist, R.id.textViewPlaylistTitleBarNumTrack));
      assertNotNull(withText(playlist, "Nocturne en fa"));
      assertEquals(View.VISIBLE, playlist.findViewById(R.id.viewListOptionAdd).getVisibility());
   }
}
