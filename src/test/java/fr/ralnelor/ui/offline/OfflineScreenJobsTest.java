package fr.ralnelor.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.playback.PlayerManager;

import com.google.android.exoplayer2.Player;

import fr.ralnelor.R;
import fr.ralnelor.lpmservices.data.model.Track;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.mymusic.AppDriver;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs J-O3 (a downloaded track plays with the server gone) and J-O4 (the "no network" screen on API errors). */
@RunWith(RobolectricTestRunner.class)
public class OfflineScreenJobsTest {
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
    public void apiErrorShowsNoNetworkScreenAndRetryWithTheNetworkBackShowsThePlaylist() throws Exception {
        driver.loggedIn().start();
        // The server is stopped before the deep link, so the playlist request for id 500 fails.
        driver.server.stop();
        driver.activity.onNewIntent(new Intent(driver.app, MainActivity.class).putExtra("ACTION", "playlist").putExtra("ACTION_ID", "500"));
        AppDriver.waitFor("no network screen", () -> driver.current() instanceof OfflineFragment);
        assertTrue(AppDriver.texts(driver.current().requireView()).contains(driver.app.getString(R.string.offline_text)));

        // Retry with no network yet: the playlist asks again and one offline screen comes back.
        Fragment first = driver.current();
        driver.view(ViewIds.button).performClick();
        // A new instance, not the first one, shows that Retry asked again and replaced the screen.
        AppDriver.waitFor("no network screen again", () -> driver.current() instanceof OfflineFragment && driver.current() != first);

        // The network comes back: one Retry goes back to the playlist, which loads, and stays there.
        driver.server.restart();
        driver.view(ViewIds.button).performClick();
        AppDriver.waitFor("playlist tracks", () -> !(driver.current() instanceof OfflineFragment) && !driver.trackRows().isEmpty());
        // More rounds, then a second check, catch a late failing request that would bring the
        // offline screen back.
        AppDriver.settle(20);
        assertFalse(driver.current() instanceof OfflineFragment);
    }

    @Test
    public void downloadedTrackPlaysWithoutTheServer() throws Exception {
        driver.openMyPlaylist("Route", 100, 200);
        ((Switch) driver.view(ViewIds.switchOffline)).performClick();
        // Looked up through the Koin instance registry, so the test holds the same instances the
        // app uses.
        PlayerManager player = (PlayerManager) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", JvmClassMappingKt.getKotlinClass(PlayerManager.class), null, f.a.a.e.b.o));
        app.offline.download.OfflineManager offline = (app.offline.download.OfflineManager) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", JvmClassMappingKt.getKotlinClass(app.offline.download.OfflineManager.class), null, f.a.a.e.b.o));
        // Both conditions are needed: no pending download reference, and the sync icon shown.
        AppDriver.waitFor("download done", () -> offline.getDownloadReferenceTrackMap().isEmpty()
                && driver.view(ViewIds.imageViewPlaylistTitleBarSynchro).getVisibility() == android.view.View.VISIBLE);
        // The server goes down only after the download, so playing must come from the file.
        driver.server.stop();

        RecyclerView rows = (RecyclerView) driver.view(ViewIds.recyclerViewPlaylistTracks);
        // Child 1 is the second row, track 200.
        rows.getChildAt(1).findViewById(ViewIds.constraintLayoutItemListAlbum).performClick();
        // The short test track may already have played to its end, which seeks back and pauses: READY
        // either way once it was prepared from its file.
        AppDriver.waitFor("downloaded track ready to play", () -> player.player.getPlaybackState() == Player.STATE_READY);
        Track current = player.getCurrentTrack();
        assertEquals(200, current.getId());
        // A local path shows the track was prepared from its downloaded file.
        assertTrue(current.getLocalPath() != null);
        assertFalse(player.player.getPlayerError() != null);
    }
}

