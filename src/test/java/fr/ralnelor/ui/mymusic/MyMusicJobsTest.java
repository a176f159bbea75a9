package fr.ralnelor.ui.mymusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

import fr.ralnelor.R;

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
        RecyclerView list = driver.activity.findViewById(ViewIds.recyclerViewMyMusicPlaylist);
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
}
