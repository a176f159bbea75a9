package fr.ralnelor.ui.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import fr.ralnelor.R;
import fr.ralnelor.ui.mymusic.details.playlist.MyPlaylistDetailsFragment;

import java.util.ArrayList;
import java.util.List;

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

    private List<String> playlistCards() {
        driver.layout();
        RecyclerView list = driver.current().requireView().findViewById(ViewIds.recyclerViewMyMusicPlaylist);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(AppDriver.texts(list.getChildAt(i)).get(0));
        }
        return titles;
    }

    @Test
    public void myPlaylistsListShowsTheLinesPlaylists() throws Exception {
        driver.call("POST", "/me/lists", "title=Route");
        driver.call("POST", "/me/lists", "title=Sport");
        driver.loggedIn().start();
        driver.tab(R.id.myMusicFragment);
        AppDriver.waitFor("my playlists", () -> driver.activity.findViewById(ViewIds.recyclerViewMyMusicPlaylist).getVisibility() == View.VISIBLE
                && playlistCards().size() == 2);
        assertEquals(List.of("Route", "Sport"), playlistCards());
    }

    /** Seeds a playlist of the line with the given tracks, opens my music and taps its card. */
    private int openMyPlaylist(String title, int... tracks) throws Exception {
        int id = driver.call("POST", "/me/lists", "title=" + title).get("id_list").getAsInt();
        StringBuilder items = new StringBuilder("clean=false");
        for (int track : tracks) items.append("&items=").append(track);
        driver.call("POST", "/me/lists/" + id + "/tracks?clear=false", items.toString());
        driver.loggedIn().start();
        driver.tab(R.id.myMusicFragment);
        AppDriver.waitFor("my playlist card", () -> playlistCards().contains(title));
        RecyclerView list = driver.activity.findViewById(ViewIds.recyclerViewMyMusicPlaylist);
        list.getChildAt(playlistCards().indexOf(title)).performClick();
        AppDriver.waitFor("my playlist details", () -> driver.current() instanceof MyPlaylistDetailsFragment && trackRows().size() == tracks.length);
        return id;
    }

    private List<String> trackRows() {
        driver.layout();
        RecyclerView list = driver.current().requireView().findViewById(ViewIds.recyclerViewPlaylistTracks);
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(ViewIds.textViewListSongTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private View view(int id) {
        return driver.current().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void myPlaylistDetailsShowTracksAndOwnerOptions() throws Exception {
        openMyPlaylist("Route", 100, 200);
        assertEquals("Route", text(ViewIds.textViewPlaylistTitleBarTitle));
        assertEquals("2 tracks", text(ViewIds.textViewPlaylistTitleBarNumTrack));
        assertEquals(List.of("Lune basse", "Mistral"), trackRows());
        assertEquals(View.VISIBLE, view(ViewIds.viewListOptionDelete).getVisibility());
        assertEquals(View.GONE, view(ViewIds.viewListOptionShare).getVisibility());
        assertEquals(View.GONE, view(ViewIds.viewListOptionAdd).getVisibility());
        assertEquals(View.VISIBLE, view(ViewIds.layoutOfflineAvailable).getVisibility());
        assertFalse(((Switch) view(ViewIds.switchOffline)).isChecked());
    }

    @Test
    public void removingATrackTakesItOffMyPlaylist() throws Exception {
        int id = openMyPlaylist("Route", 100, 200);
        RecyclerView list = (RecyclerView) view(ViewIds.recyclerViewPlaylistTracks);
        list.getChildAt(0).findViewById(ViewIds.viewListOptionDelete).performClick();
        AppDriver.waitFor("track removed on the server", () -> serverTracks(id).equals(List.of(200)));
        assertEquals(List.of("Mistral"), trackRows());
        assertEquals("1 track", text(ViewIds.textViewPlaylistTitleBarNumTrack));
    }

    @Test
    public void deletingMyPlaylistRemovesItAndGoesBack() throws Exception {
        openMyPlaylist("Route", 100);
        view(ViewIds.imageViewPlaylistTitleBarOption).performClick();
        view(ViewIds.viewListOptionDelete).performClick();
        AppDriver.waitFor("back on my music", () -> driver.current() instanceof MyMusicFragment);
        AppDriver.waitFor("playlist gone on the server", () -> serverLists().isEmpty());
        assertEquals(List.of(), playlistCards());
    }

    private List<Integer> serverTracks(int id) {
        try {
            List<Integer> ids = new ArrayList<>();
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
