package fr.ralnelor.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.playback.PlayerManager;

import com.google.android.material.textfield.TextInputLayout;

import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.mymusic.AppDriver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs J-M3 (add a playlist's tracks to one of mine or to the queue) and J-M2 (create a playlist). */
@RunWith(RobolectricTestRunner.class)
public class PlaylistDialogsJobsTest {
    /**
     * Each test builds its own AppDriver and stops it in tearDown, so no screen or server state
     * carries over between tests.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Opens the public playlist 500 (3 tracks) by its link and taps its header's "add" option. */
    private Fragment openAddDialog() throws Exception {
        openPlaylist();
        driver.view(ViewIds.imageViewPlaylistTitleBarOption).performClick();
        driver.view(ViewIds.viewListOptionAdd).performClick();
        // The taps only post their work, so the looper is run before the dialog can be looked up.
        AppDriver.settle(5);
        return dialog();
    }

    private void openPlaylist() throws Exception {
        Intent link = new Intent(driver.app, MainActivity.class).putExtra("ACTION", "playlist").putExtra("ACTION_ID", "500");
        driver.loggedIn().start(link);
        AppDriver.waitFor("public playlist", () -> driver.trackRows().size() == 3);
    }

    /** Taps the "add" option of the playlist's second track row. */
    private Fragment openTrackAddDialog() throws Exception {
        openPlaylist();
        ((RecyclerView) driver.view(ViewIds.recyclerViewPlaylistTracks)).getChildAt(1).findViewById(ViewIds.viewListOptionAdd).performClick();
        AppDriver.settle(5);
        return dialog();
    }

    private Fragment dialog() {
        // This is null while no dialog is shown, which the tests use to detect that a dialog has
        // closed.
        return driver.current().getChildFragmentManager().findFragmentByTag("dialog");
    }

    private List<String> entries(Fragment dialog) {
        RecyclerView list = dialog.requireView().findViewById(ViewIds.recyclerViewPlaylist);
        // A RecyclerView creates no rows until it is measured and laid out. A fixed 1080 x 3000
        // frame gives every entry a row, and each label is the row's first text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) labels.add(AppDriver.texts(list.getChildAt(i)).get(0));
        return labels;
    }

    private List<Integer> serverTracks(String title) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Only the first list with the given title counts. If no list has that title, the method
        // returns null rather than an empty list.
        for (com.google.gson.JsonElement list : driver.call("GET", "/me/lists", null).getAsJsonArray("items")) {
            if (list.getAsJsonObject().getAsJsonObject("metadata").get("title").getAsString().equals(title)) {
                int id = list.getAsJsonObject().get("id").getAsInt();
                driver.call("GET", "/lists/" + id + "/tracks", null).getAsJsonArray("items").forEach(t -> ids.add(t.getAsJsonObject().get("id").getAsInt()));
                return ids;
            }
        }
        return null;
    }

    @Test
    public void playlistTracksAreAddedToOneOfMyPlaylists() throws Exception {
        // "Route" is created empty before the dialog opens, so it shows up third, after the two
        // fixed entries.
        driver.call("POST", "/me/lists", "title=Route");
        Fragment dialog = openAddDialog();
        assertTrue(dialog instanceof AddToPlaylistDialog);
        AppDriver.waitFor("my playlists in the dialog", () -> entries(dialog).size() == 3);
        assertEquals(List.of("Add to the current queue", "Create a playlist", "Route"), entries(dialog));
        RecyclerView list = dialog.requireView().findViewById(ViewIds.recyclerViewPlaylist);
        list.getChildAt(2).performClick();
        AppDriver.waitFor("dialog closed", () -> dialog() == null);
        // The added tracks must keep playlist 500's order: 300, then 101, then 110.
        assertEquals(List.of(300, 101, 110), serverTracks("Route"));
    }

    @Test
    public void playlistTracksAreAddedToTheCurrentQueue() throws Exception {
        Fragment dialog = openAddDialog();
        AppDriver.waitFor("dialog entries", () -> entries(dialog).size() >= 2);
        RecyclerView list = dialog.requireView().findViewById(ViewIds.recyclerViewPlaylist);
        // Row 0 is "Add to the current queue".
        list.getChildAt(0).performClick();
        PlayerManager player = (PlayerManager) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", JvmClassMappingKt.getKotlinClass(PlayerManager.class), null, f.a.a.e.b.o));
        AppDriver.waitFor("tracks queued", () -> player.playingTracks.size() == 3);
        assertEquals(300, player.playingTracks.get(0).getId());
        assertEquals(null, dialog());
    }

    @Test
    public void createdPlaylistNeedsThreeCharactersAndReceivesTheTracks() throws Exception {
        Fragment add = openTrackAddDialog();
        AppDriver.waitFor("dialog entries", () -> entries(add).size() >= 2);
        ((RecyclerView) add.requireView().findViewById(ViewIds.recyclerViewPlaylist)).getChildAt(1).performClick();
        AppDriver.waitFor("create dialog", () -> dialog() instanceof CreatePlaylistDialog);
        View create = dialog().requireView();
        EditText name = create.findViewById(ViewIds.textInputEditTextPlaylistName);
        Button button = create.findViewById(ViewIds.buttonCreatePlaylist);
        TextInputLayout layout = create.findViewById(ViewIds.textInputLayoutPlaylistName);
        // A track gives no name: Create waits for one.
        assertEquals("", name.getText().toString());
        assertFalse(button.isEnabled());

        // Two characters are still too short.
        name.setText("Ma");
        assertFalse(button.isEnabled());
        assertEquals("The name needs at least 3 characters.", String.valueOf(layout.getError()));

        name.setText("Matin");
        assertTrue(button.isEnabled());
        button.performClick();
        AppDriver.waitFor("create dialog closed", () -> dialog() == null);
        assertEquals(List.of(101), serverTracks("Matin"));
    }

    @Test
    public void createFailingOnTheServerShowsAnErrorAndDisablesCreate() throws Exception {
        // Here the dialog opens from the whole playlist rather than from a track, so Create starts
        // enabled and the tap reaches the server.
        Fragment add = openAddDialog();
        AppDriver.waitFor("dialog entries", () -> entries(add).size() >= 2);
        ((RecyclerView) add.requireView().findViewById(ViewIds.recyclerViewPlaylist)).getChildAt(1).performClick();
        AppDriver.waitFor("create dialog", () -> dialog() instanceof CreatePlaylistDialog);
        View create = dialog().requireView();
        Button button = create.findViewById(ViewIds.buttonCreatePlaylist);
        // The server is stopped only after the dialog is up, so the only call that fails is the
        // create request itself.
        driver.server.stop();
        button.performClick();
        TextInputLayout layout = create.findViewById(ViewIds.textInputLayoutPlaylistName);
        AppDriver.waitFor("error shown", () -> "Une erreur est survenue".equals(String.valueOf(layout.getError())));
        assertFalse(button.isEnabled());
        assertTrue(dialog() instanceof CreatePlaylistDialog);
    }
}
