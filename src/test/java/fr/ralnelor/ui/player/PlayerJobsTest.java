package fr.ralnelor.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.playback.PlayerManager;
import fr.ralnelor.R;
import fr.ralnelor.player.service.MusicService;
import fr.ralnelor.ui.main.MainActivity;
import fr.ralnelor.ui.main.MainScreen;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandInServer;

/** Playing an album from its screen, the mini and full player, the queue screen, statistics, a second session. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private static final String LINE = "0600000001";
    /**
     * Started once for the class, so the statistics it records are shared by both tests.
     */
    private static StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainScreen.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void albumPlaysFromATappedRowThroughMiniAndFullPlayerAndQueue() throws Exception {
        MainActivity main = openAlbum(10);
        RecyclerView rows = main.findViewById(R.id.recyclerViewAlbumTracks);
        // J-P1: tap the second track of the album.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.constraintLayoutItemListAlbum).performClick();
        ExoPlayer player = playerManager().player;
        settle(() -> current() == 101 && player.getPlayWhenReady() && "Phare".equals(text(main, R.id.textViewMiniPlayerBarTitle)));
        assertEquals("Phare", text(main, R.id.textViewMiniPlayerBarTitle));
        assertTrue(player.getPlayWhenReady());

        // J-P5: the playback service that the app starts, created as the system would, posts the track's notification.
        Intent service;
        // Skips other started services until the MusicService intent. A null means none is left.
        do service = shadowOf(app).getNextStartedService(); while (!MusicService.class.getName().equals(service.getComponent().getClassName()));
        // The service is not created from its intent by itself, so the test creates it.
        Robolectric.buildService(MusicService.class, service).create();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // 666 is the notification id the test reads back.
        settle(() -> notifications.getNotification(666) != null && "Phare".equals(notifications.getNotification(666).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals("Phare", notifications.getNotification(666).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("the player's channel is not blocked", NotificationManager.IMPORTANCE_LOW,
                ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("playback_channel2").getImportance());

        // J-P3: tapping the mini player expands the full player.
        main.findViewById(R.id.layoutMiniPlayer).performClick();
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel(main));
        View full = main.getPlayerFragment().getView();
        assertEquals("Phare", text(full, R.id.trackTitle));

        // J-P2: pause (tracks last 2 s), next, previous, shuffle, repeat.
        full.findViewById(R.id.playPause).performClick();
        assertFalse(player.getPlayWhenReady());
        settle(() -> icon(full, R.id.playPause) == R.drawable.ic_big_play && player.getPlaybackState() == Player.STATE_READY);
        assertEquals(R.drawable.ic_big_play, icon(full, R.id.playPause));
        // The seek bar spans the track; letting it go at 1 s moves playback there.
        SeekBar bar = full.findViewById(R.id.trackProgressbar);
        // The maximum stays 0 until the duration is known.
        settle(() -> bar.getMax() > 0);
        // The bar counts milliseconds, so its maximum equals the duration.
        assertEquals(player.getDuration(), bar.getMax());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(1000);
        drag.onStopTrackingTouch(bar);
        // Progress 1000 is 1 s into the track.
        assertEquals(1000, player.getCurrentPosition());
        full.findViewById(R.id.next).performClick();
        settle(() -> current() == 102 && "Sable noir".equals(text(full, R.id.trackTitle)));
        assertEquals("Sable noir", text(full, R.id.trackTitle));
        // Track 102 is the last of three, so next is disabled.
        assertFalse("last track: next disabled", full.findViewById(R.id.next).isEnabled());
        full.findViewById(R.id.previous).performClick();
        settle(() -> current() == 101 && "Phare".equals(text(full, R.id.trackTitle)));
        assertEquals("Phare", text(full, R.id.trackTitle));
        full.findViewById(R.id.shuffle).performClick();
        assertTrue(player.getShuffleModeEnabled());
        assertEquals(R.drawable.ic_random_active, icon(full, R.id.shuffle));
        assertEquals(R.drawable.ic_repeat_inactive, icon(full, R.id.repeat));
        // Repeat cycles from off to all, then to one.
        full.findViewById(R.id.repeat).performClick();
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertEquals(R.drawable.ic_repeat_active_all, icon(full, R.id.repeat));
        full.findViewById(R.id.repeat).performClick();
        assertEquals(Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertEquals(R.drawable.ic_repeat_active_one, icon(full, R.id.repeat));
        full.findViewById(R.id.shuffle).performClick();
        assertFalse(player.getShuffleModeEnabled());
        assertEquals(R.drawable.ic_random_inactive, icon(full, R.id.shuffle));

        // J-P4: the queue screen lists the album; tapping a row plays it.
        full.findViewById(R.id.currentPlaylistTv).performClick();
        // Starting an activity only records its intent, so the queue screen is built from it.
        Intent queueIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CurrentPlaylistActivity.class.getName(), queueIntent.getComponent().getClassName());
        CurrentPlaylistActivity queue = Robolectric.buildActivity(CurrentPlaylistActivity.class, queueIntent).setup().get();
        RecyclerView list = queue.findViewById(R.id.recyclerViewTrackList);
        settle(() -> list.getLayoutManager().findViewByPosition(2) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3 tracks", text(queue, R.id.textViewQueueAppBarSubtitle));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.constraintLayoutItemListAlbum).performClick();
        settle(() -> current() == 100 && player.getPlayWhenReady() && "Lune basse".equals(text(full, R.id.trackTitle)));
        assertEquals(100, current());
        assertFalse("first track: previous disabled", full.findViewById(R.id.previous).isEnabled());

        // J-P6: the server received the statistics of these actions for the album's tracks.
        settle(() -> statuses().contains("previous"));
        List<String> statuses = statuses();
        assertTrue(statuses.toString(), statuses.contains("started"));
        assertTrue(statuses.toString(), statuses.contains("next"));
        assertTrue(statuses.toString(), statuses.contains("paused"));
        // Every recorded statistic must name release 10 and carry full as true.
        assertTrue(server.stats().stream().allMatch(s -> s.get("release_id").getAsInt() == 10 && s.get("full").getAsBoolean()));

        // J-P3: the mini player's control button stops and empties the queue.
        queue.finish();
        main.findViewById(R.id.imageViewMiniPlayerBarControl).performClick();
        settle(() -> player.getPlaybackState() == Player.STATE_IDLE);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertEquals(0, playerManager().playlist.getSize());
    }

    @Test
    public void secondSessionOfTheSameLineIsToldItIsConnectedElsewhere() throws Exception {
        MainActivity main = openAlbum(10);
        // J-P8: another device of the same line keeps streaming.
        String other = token(LINE);
        // Streams with another token of the same line every 300 ms. It ends on interrupt or on any
        // error.
        Thread elsewhere = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    fetch("/tracks/100/stream?authorization=" + other);
                    Thread.sleep(300);
                } catch (Exception e) {
                    return;
                }
            }
        });
        elsewhere.start();
        try {
            RecyclerView rows = main.findViewById(R.id.recyclerViewAlbumTracks);
            rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.constraintLayoutItemListAlbum).performClick();
            settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Interrupted in finally, so the thread stops even when the wait fails.
            elsewhere.interrupt();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(main.getString(R.string.connected_elsewere), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        settle(() -> panel(main) == SlidingUpPanelLayout.PanelState.HIDDEN);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, panel(main));
        assertEquals(0, playerManager().playlist.getSize());
    }

    // ---- the person's gestures and what the test reads

    private MainActivity openAlbum(int album) {
        MainScreen.logIn(LINE);
        // The deep link opens album 10 directly, with no search.
        Intent intent = new Intent(app, MainActivity.class).putExtra("ACTION", "album").putExtra("ACTION_ID", String.valueOf(album));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Row 2 laid out means all three rows exist for later taps.
        settle(() -> {
            RecyclerView rows = main.findViewById(R.id.recyclerViewAlbumTracks);
            return rows != null && rows.getLayoutManager().findViewByPosition(2) != null;
        });
        return main;
    }

    private static PlayerManager playerManager() {
        return (PlayerManager) q.b.a().instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest("", JvmClassMappingKt.getKotlinClass(PlayerManager.class), null, f.a.a.e.b.o));
    }

    private static int current() {
        PlayerManager manager = playerManager();
        // -1 when no track is loaded.
        return manager.getCurrentTrack() == null ? -1 : manager.getCurrentTrack().getId();
    }

    private static int icon(View root, int id) {
        // Gives the drawable's resource id, so icons compare against R.drawable values.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static SlidingUpPanelLayout.PanelState panel(MainActivity main) {
        return ((SlidingUpPanelLayout) main.findViewById(R.id.sliding_layout)).getPanelState();
    }

    private static List<String> statuses() {
        return server.stats().stream().map(s -> s.get("status").getAsString()).collect(Collectors.toList());
    }

    private static String text(Object root, int id) {
        // Accepts a View or an Activity. Any other type throws ClassCastException.
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String token(String login) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/api/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The password is sent empty.
        connection.getOutputStream().write(("login=" + login + "&password=").getBytes(StandardCharsets.UTF_8));
        String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("access_token").getAsString();
    }

    private static int fetch(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // getResponseCode sends the request. The body is not read.
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /** Runs the app in steps of 25 ms (tracks last 2 s) until done or about 15 s have passed. */
    static void settle(BooleanSupplier done) {
        // At most 600 rounds of 25 ms, that is 15 s of looper time. It returns quietly when time
        // runs out, so the assertions that follow catch the failure.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
