package fr.ralnelor.ui.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.playlist.model.LocalPlaylist;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Track;
import fr.ralnelor.player.data.local.PlayerDatabase;
import fr.ralnelor.ui.mymusic.details.playlist.MyPlaylistDetailsFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs J-M1 (my playlists), J-D5 (my playlist details), J-M4, J-M5, J-O1, J-O2 from the "my music" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyMusicJobsTest {
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void myPlaylistsListShowsTheLinesPlaylists() throws Exception {
        // Seeded before the app starts. call() signs in on its own, so no stored login is needed
        // here.
        driver.call("POST", "/me/lists", "title=Route");
        driver.call("POST", "/me/lists", "title=Sport");
        driver.loggedIn().start();
        driver.tab(R.id.myMusicFragment);
        AppDriver.waitFor("my playlists", () -> driver.activity.findViewById(ViewIds.recyclerViewMyMusicPlaylist).getVisibility() == View.VISIBLE
                && driver.playlistCards().size() == 2);
        // Creation order is kept: the playlist created first shows first.
        assertEquals(List.of("Route", "Sport"), driver.playlistCards());
    }

    @Test
    public void guestIsAskedToLogInInsteadOfPlaylists() throws Exception {
        // The line has a playlist, yet a guest sees the login prompt in its place.
        driver.call("POST", "/me/lists", "title=Route");
        driver.start();
        driver.tab(R.id.myMusicFragment);
        assertEquals(View.VISIBLE, driver.view(ViewIds.layoutDecorLoginForPlaylist).getVisibility());
        assertEquals(View.GONE, driver.view(ViewIds.recyclerViewMyMusicPlaylist).getVisibility());
    }

    @Test
    public void nineOrMorePlaylistsShowEightUntilSeeMore() throws Exception {
        // Nine playlists, one more than the eight shown before "see more".
        for (int i = 1; i <= 9; i++) driver.call("POST", "/me/lists", "title=Liste" + i);
        driver.loggedIn().start();
        driver.tab(R.id.myMusicFragment);
        AppDriver.waitFor("first eight playlists", () -> driver.playlistCards().size() == 8);
        assertEquals(View.VISIBLE, driver.view(ViewIds.buttonMyMusicSeeMore).getVisibility());
        driver.view(ViewIds.buttonMyMusicSeeMore).performClick();
        // Laid out on the screen's own size and scrolled to its end, the page holds all nine cards.
        RecyclerView cards = (RecyclerView) driver.view(ViewIds.recyclerViewMyMusicPlaylist);
        AppDriver.waitFor("all nine playlists", () -> {
            driver.current().requireView().scrollTo(0, 100000);
            return cards.getChildCount() == 9;
        });
        // The button hides once every playlist is shown.
        assertEquals(View.GONE, driver.view(ViewIds.buttonMyMusicSeeMore).getVisibility());
    }

    @Test
    public void myPlaylistDetailsShowTracksAndOwnerOptions() throws Exception {
        // In the catalogue, tracks 100 and 200 show as "Lune basse" and "Mistral", in that order.
        driver.openMyPlaylist("Route", 100, 200);
        assertEquals("Route", driver.text(ViewIds.textViewPlaylistTitleBarTitle));
        assertEquals("2 tracks", driver.text(ViewIds.textViewPlaylistTitleBarNumTrack));
        assertEquals(List.of("Lune basse", "Mistral"), driver.trackRows());
        // The owner sees delete; share and add stay hidden.
        assertEquals(View.VISIBLE, driver.view(ViewIds.viewListOptionDelete).getVisibility());
        assertEquals(View.GONE, driver.view(ViewIds.viewListOptionShare).getVisibility());
        assertEquals(View.GONE, driver.view(ViewIds.viewListOptionAdd).getVisibility());
        assertEquals(View.VISIBLE, driver.view(ViewIds.layoutOfflineAvailable).getVisibility());
        assertFalse(((Switch) driver.view(ViewIds.switchOffline)).isChecked());
    }

    @Test
    public void removingATrackTakesItOffMyPlaylist() throws Exception {
        int id = driver.openMyPlaylist("Route", 100, 200, 300);
        RecyclerView list = (RecyclerView) driver.view(ViewIds.recyclerViewPlaylistTracks);
        // Deleting the first row removes track 100, which leaves 200 and 300.
        list.getChildAt(0).findViewById(ViewIds.viewListOptionDelete).performClick();
        AppDriver.waitFor("track removed on the server", () -> serverTracks(id).equals(List.of(200, 300)));
        assertEquals(List.of("Mistral", "Nocturne en fa"), driver.trackRows());
        assertEquals("2 tracks", driver.text(ViewIds.textViewPlaylistTitleBarNumTrack));
        // The rows below the removed one now delete at their new place.
        list.getChildAt(1).findViewById(ViewIds.viewListOptionDelete).performClick();
        // Row 1 now holds track 300, so only 200 remains on the server.
        AppDriver.waitFor("second track removed on the server", () -> serverTracks(id).equals(List.of(200)));
        assertEquals(List.of("Mistral"), driver.trackRows());
        assertEquals("1 track", driver.text(ViewIds.textViewPlaylistTitleBarNumTrack));
    }

    @Test
    public void deletingMyPlaylistRemovesItAndGoesBack() throws Exception {
        driver.openMyPlaylist("Route", 100);
        // The title bar options come first; the delete option shown there removes the whole
        // playlist, not a track.
        driver.view(ViewIds.imageViewPlaylistTitleBarOption).performClick();
        driver.view(ViewIds.viewListOptionDelete).performClick();
        AppDriver.waitFor("back on my music", () -> driver.current() instanceof MyMusicFragment);
        AppDriver.waitFor("playlist gone on the server", () -> serverLists().isEmpty());
        assertEquals(List.of(), driver.playlistCards());
    }

    @Test
    public void offlineSwitchDownloadsMyPlaylistEncrypted() throws Exception {
        int id = driver.openMyPlaylist("Route", 100, 200);
        ((Switch) driver.view(ViewIds.switchOffline)).performClick();
        // Resolved from the app's Koin registry, so the test reads the database the app writes to.
        PlayerDatabase db = (PlayerDatabase) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", JvmClassMappingKt.getKotlinClass(PlayerDatabase.class), null, f.a.a.e.b.o));
        AppDriver.waitFor("both tracks stored offline", () -> {
            LocalPlaylist stored = stored(db, id);
            // Done only once every track has a local path, not just the first.
            return stored != null && stored.trackList.stream().allMatch(t -> t.getLocalPath() != null);
        });
        for (Track track : stored(db, id).trackList) {
            byte[] stored = Files.readAllBytes(new File(track.getLocalPath()).toPath());
            // More than 44 bytes, and without the RIFF tag a plain WAV file starts with.
            assertTrue(stored.length > 44);
            assertNotEquals("RIFF", new String(stored, 0, 4, StandardCharsets.US_ASCII));
        }
        // The UI must also catch up: the sync icon shown and the track count unchanged.
        AppDriver.waitFor("download shown as done", () -> driver.view(ViewIds.imageViewPlaylistTitleBarSynchro).getVisibility() == View.VISIBLE
                && driver.text(ViewIds.textViewPlaylistTitleBarNumTrack).equals("2 tracks"));
    }

    @Test
    public void offlineSwitchOffRemovesTheDownloadedPlaylist() throws Exception {
        int id = driver.openMyPlaylist("Route", 100);
        Switch offline = (Switch) driver.view(ViewIds.switchOffline);
        offline.performClick();
        PlayerDatabase db = (PlayerDatabase) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", JvmClassMappingKt.getKotlinClass(PlayerDatabase.class), null, f.a.a.e.b.o));
        // Waits for both the stored file and the icon, so the second tap switches off a finished
        // download.
        AppDriver.waitFor("track stored offline", () -> stored(db, id) != null && stored(db, id).trackList.get(0).getLocalPath() != null
                && driver.view(ViewIds.imageViewPlaylistTitleBarSynchro).getVisibility() == View.VISIBLE);
        // Kept so the test can check that the file is deleted from disk, not only from the
        // database.
        File file = new File(stored(db, id).trackList.get(0).getLocalPath());
        assertTrue(file.exists());

        offline.performClick();
        // Both the database row and the file must be gone.
        AppDriver.waitFor("offline copy removed", () -> stored(db, id) == null && !file.exists());
        assertEquals(View.GONE, driver.view(ViewIds.imageViewPlaylistTitleBarSynchro).getVisibility());
    }

    /** The playlist as the app stored it (Room refuses the main thread). */
    private static LocalPlaylist stored(PlayerDatabase db, int id) {
        try {
            // Runs on the common pool; get() blocks the test thread until the query is done. The
            // exception is wrapped so that lambdas passed to waitFor can call this.
            return java.util.concurrent.CompletableFuture.supplyAsync(() -> db.getPlaylistDao().findById(id)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Integer> serverTracks(int id) {
        try {
            List<Integer> ids = new ArrayList<>();
            // Track ids in the order the server keeps them.
            driver.call("GET", "/lists/" + id + "/tracks", null).getAsJsonArray("items").forEach(t -> ids.add(t.getAsJsonObject().get("id").getAsInt()));
            return ids;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<String> serverLists() {
        try {
            List<String> titles = new ArrayList<>();
            driver.call("GET", "/me/lists", null).getAsJsonArray("items").forEach(t -> titles.add(t.getAsJsonObject().getAsJsonObject("metadata").get("title").getAsString()));
            return titles;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

