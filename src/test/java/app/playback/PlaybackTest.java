package app.playback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.offline.download.TrackEncryptor;
import app.player.analytics.PlayerEventListener;
import app.player.notification.QueueDescriptionAdapter;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import fr.ralnelor.lpmservices.data.model.Track;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Playback of track lists through the app's media sources and player listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> trackIds = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    @Test
    public void downloadedListPlaysToItsSecondTrack() throws Exception {
        // The same device id as the app, so the player can decrypt the files written here.
        String key = new TrackEncryptor().getDeviceId(context);
        List<MediaSource> sources = new ArrayList<>();
        ConcatenatingMediaSource list = new ConcatenatingMediaSource();
        // Each of the two tracks is written as a plain WAV in the cache directory, then encrypted
        // into the files directory, which the track's localPath points to.
        for (int id = 1; id <= 2; id++) {
            File plain = new File(context.getCacheDir(), "plain" + id);
            writeWav(plain);
            File encrypted = new File(context.getFilesDir(), "track" + id);
            new TrackEncryptor().encryptFile(plain, encrypted, key);
            list.addMediaSource(MediaSourcesKt.createMediaSource(list, context, "List", track(id, encrypted.getPath())));
        }
        ExoPlayer player = play(list);
        // Waits until the list ends or the first error arrives; trackIds has to record both tracks
        // in play order.
        runUntil(() -> player.getPlaybackState() == Player.STATE_ENDED || !errors.isEmpty());
        assertEquals(Arrays.asList(), errors);
        assertEquals(Arrays.asList(1, 2), trackIds);
        QueueDescriptionAdapter queue = new QueueDescriptionAdapter(new MediaSessionCompat(context, "test"));
        // Window index 1 is the second track, so its title comes out as "T2".
        assertEquals("T2", queue.getMediaDescription(player, 1).getTitle().toString());
    }

    @Test
    public void missingFileGivesError666() throws Exception {
        ConcatenatingMediaSource list = new ConcatenatingMediaSource();
        list.addMediaSource(MediaSourcesKt.createMediaSource(list, context, "List", track(1, "/missing/track")));
        play(list);
        runUntil(() -> !errors.isEmpty());
        // A local path that does not exist must reach the error listener as code 666.
        assertEquals(Arrays.asList(666), errors);
    }

    @Test
    public void tooManyRequestsGivesError429() throws Exception {
        // Every request is answered 429 with no body; the listener must pass that HTTP status on
        // as its code.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(429, -1);
            exchange.close();
        });
        server.start();
        try {
            String uri = "http://127.0.0.1:" + server.getAddress().getPort() + "/tracks/1";
            // A plain ProgressiveMediaSource carries no tag, so the track handler returns early
            // for it.
            play(new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri)));
            runUntil(() -> !errors.isEmpty());
            assertEquals(Arrays.asList(429), errors);
        } finally {
            server.stop(0);
        }
    }

    private ExoPlayer play(MediaSource source) {
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        PlayerEventListener listener = new PlayerEventListener();
        listener.setTrackHandler(item -> {
            // Items without a MediaDescriptionCompat tag are skipped and never recorded.
            MediaDescriptionCompat description = (MediaDescriptionCompat) item.localConfiguration.tag;
            if (description == null) return Unit.INSTANCE;
            // The track travels as JSON in the description extras under this key; only its id is
            // recorded.
            String json = description.getExtras().getString("fr.ralnelor.METADATA_KEY_LPM_SERIALIZED_TRACK");
            trackIds.add(new Gson().fromJson(json, Track.class).getId());
            return Unit.INSTANCE;
        });
        listener.setErrorListener((code, message) -> {
            errors.add(code);
            return Unit.INSTANCE;
        });
        player.addListener(listener);
        player.setMediaSource(source);
        player.prepare();
        player.play();
        return player;
    }

    private static Track track(int id, String localPath) {
        // Only id, title, an empty artist list and localPath are set; every other field keeps its
        // Gson default.
        return new Gson().fromJson("{\"id\":" + id + ",\"title\":\"T" + id + "\",\"artists\":[],\"localPath\":\"" + localPath + "\"}", Track.class);
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 100 ms of looper time plus 10 ms of real time; on timeout it
        // returns quietly and the assertions report the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** One second of an 8 kHz 16-bit mono tone. */
    private static void writeWav(File file) throws Exception {
        // 8000 samples at 8000 Hz make one second; the data chunk is 8000 × 2 = 16000 bytes.
        int samples = 8000;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // WAV fields are little-endian but DataOutputStream writes big-endian, hence
            // reverseBytes. The RIFF size is 36 + 16000 = 16036.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            // fmt chunk of 16 bytes, format 1 (PCM), one channel.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            // Byte rate 8000 × 2 = 16000, block align 2 bytes, 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                // An amplitude of 8000 stays well inside the short range of ±32767.
                out.writeShort(Short.reverseBytes((short) (Math.sin(i * 0.3) * 8000)));
            }
        }
    }
}
