package fr.ralnelor.ui.mymusic;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.ids.ViewIds;

import fr.ralnelor.R;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;
import fr.ralnelor.ui.mymusic.details.playlist.MyPlaylistDetailsFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** Plays the person in front of MainActivity: starts the stand-in server, signs in, taps views. */
public final class AppDriver {
    public static final String NUMBER = "0600000001";
    public final StandInServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); null before that, so view lookups need start() first.
     */
    public MainActivity activity;

    public AppDriver() throws Exception {
        server = MainScreen.server();
    }

    public void stop() {
        server.stop();
        // Clears the address MainScreen.server set, so the next test does not inherit it.
        System.clearProperty("app.server");
    }

    /** The state the login screen leaves behind for a signed-in line. */
    public AppDriver loggedIn() {
        // Only stores the login; it must come before start() for the activity to see it.
        MainScreen.logIn(NUMBER);
        return this;
    }

    public MainActivity start() throws Exception {
        return start(new Intent(app, MainActivity.class));
    }

    public MainActivity start(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Five rounds of 100 ms give 500 ms of looper time.
        settle(5);
        return activity;
    }

    public void tab(int itemId) throws Exception {
        activity.findViewById(itemId).performClick();
        settle(5);
    }

    public Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(fr.ralnelor.R.id.bottomNavFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Advances 100 ms per round, twice the step of MainScreen.settle.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 300 polls, each 50 ms of looper time plus 20 ms of sleep, so at least 6 s of
        // real time. The final assert reads the condition once more, so it can still turn true
        // after the last poll.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("waited in vain for " + what, done.getAsBoolean());
    }

    /** Lays out a view tree so RecyclerViews bind their rows. */
    public void layout() {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 5000 pixel window, taller than a phone screen, so short lists bind every
        // row as a child.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /** Texts of all TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Subclasses such as Button are included; a TextView's own children are not descended
        // into.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A call to the stand-in server as the signed-in line, e.g. to find what a job left there. */
    public JsonObject call(String method, String path, String form) throws Exception {
        // Fetches a new token on every call, so each call makes two requests.
        String token = JsonParser.parseString(post("/api/token", "login=" + NUMBER + "&password=", null)).getAsJsonObject().get("access_token").getAsString();
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The reply must be a JSON object. HttpURLConnection throws on an error status instead of
        // returning a body.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Titles of the playlist cards on my music. */
    public List<String> playlistCards() {
        layout();
        RecyclerView list = current().requireView().findViewById(ViewIds.recyclerViewMyMusicPlaylist);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first text of each card is taken as its title. Only bound children are counted,
            // which is why layout() comes first.
            titles.add(texts(list.getChildAt(i)).get(0));
        }
        return titles;
    }

    /** Seeds a playlist of the line with the given tracks, opens my music and taps its card. */
    public int openMyPlaylist(String title, int... tracks) throws Exception {
        int id = call("POST", "/me/lists", "title=" + title).get("id_list").getAsInt();
        // Tracks go in as repeated "items" fields, in order; for example, 100 and 200 give
        // "clean=false&items=100&items=200".
        StringBuilder items = new StringBuilder("clean=false");
        for (int track : tracks) items.append("&items=").append(track);
        call("POST", "/me/lists/" + id + "/tracks?clear=false", items.toString());
        // Seeded before the app starts, so its first load already lists the playlist.
        loggedIn().start();
        tab(R.id.myMusicFragment);
        waitFor("my playlist card", () -> playlistCards().contains(title));
        RecyclerView list = activity.findViewById(ViewIds.recyclerViewMyMusicPlaylist);
        // A card's index among the children matches its index in the titles only while every card
        // is bound from the top, which layout() ensures for short lists.
        list.getChildAt(playlistCards().indexOf(title)).performClick();
        // Waits for every row to be bound, so callers can index rows right away.
        waitFor("my playlist details", () -> current() instanceof MyPlaylistDetailsFragment && trackRows().size() == tracks.length);
        return id;
    }

    /** Titles of the track rows of the playlist screen shown. */
    public List<String> trackRows() {
        layout();
        RecyclerView list = current().requireView().findViewById(ViewIds.recyclerViewPlaylistTracks);
        List<String> titles = new ArrayList<>();
        // The list is missing when the shown screen has none; the result is then empty.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(ViewIds.textViewListSongTitle);
            // Rows without a title view are skipped.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** A view of the screen shown. */
    public View view(int id) {
        return current().requireView().findViewById(id);
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

}
