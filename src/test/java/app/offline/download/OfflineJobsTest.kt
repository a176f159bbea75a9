package app.offline.download

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.room.Room
import app.playlist.model.LocalPlaylist
import app.storage.PreferenceStorage
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSource
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Picasso
import com.sun.net.httpserver.HttpServer
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.PrioritySort
import com.tonyodev.fetch2.util.DefaultsKt
import com.tonyodev.fetch2core.DefaultStorageResolver
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import fr.ralnelor.lpmservices.data.model.Rights
import fr.ralnelor.lpmservices.data.model.Track
import fr.ralnelor.player.data.local.PlayerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** Jobs J-O1..J-O3: a playlist made available offline, played back from its encrypted files, removed; the download mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * 40000 bytes in a repeating pattern, e.g. byte 1 is 7 and byte 36 is 252 % 251 = 1, so any
     * byte left unencrypted or shifted shows in the comparisons.
     */
    private val audio = ByteArray(40000) { (it * 7 % 251).toByte() }
    /**
     * Counts every request that reaches the server, including those answered 404.
     */
    private val requests = AtomicInteger()
    /**
     * Listener calls in arrival order; the wait conditions and the assertions read it.
     */
    private val events = ArrayList<String>()
    private lateinit var server: HttpServer
    private lateinit var db: PlayerDatabase

    private val listener = object : DownloadListener {
        override fun onDownloadQueued(playlistId: Int, track: Track, waitingOnNetwork: Boolean) { events += "queued ${track.id}" }
        override fun onDownloadProgress(playlistId: Int, track: Track) { events += "progress ${track.id}" }
        override fun onDownloadCompleted(playlistId: Int, track: Track) { events += "completed ${track.id}" }
        override fun onDownloadFailed(playlistId: Int, track: Track, error: String) { events += "error ${track.id}" }
        override fun onAllDownloadsCompleted() { events += "all" }
        override fun onPlaylistRemoved(playlistId: Int) { events += "cleared $playlistId" }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, read back below from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tracks/") { exchange ->
            requests.incrementAndGet()
            // The second track arrives later, so the two completions do not overlap.
            if (exchange.requestURI.path.contains("/12/")) Thread.sleep(300)
            // Track 99 gets a 404 with no body (length -1), so its download fails.
            if (exchange.requestURI.path.contains("/99/")) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            // The exact length is sent, so the response has a known size.
            exchange.sendResponseHeaders(200, audio.size.toLong())
            exchange.responseBody.use { it.write(audio) }
        }
        server.start()
        // Set per test because each test has its own port; tearDown clears it.
        System.setProperty("app.server", "http://127.0.0.1:" + server.address.port)
        // Main-thread queries are allowed because the assertions read the DAO directly from the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, PlayerDatabase::class.java).allowMainThreadQueries().build()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is connected mobile data, so the Wi-Fi-only mode has to hold its
        // download back.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("app.server")
        db.close()
    }

    /**
     * Only the id and the title "T<id>" vary between tracks.
     */
    private fun track(id: Int) = Track(emptyList(), 180, null, id, 3, null, null, "", 1, "", Rights(true, true, true), "", "T$id", 1, null)

    private fun offlineManager(namespace: String, downloadMode: Int): OfflineManager {
        // The mode is written before OfflineManager is built. Mode 0 downloads on this network;
        // mode 1 must refuse mobile data.
        context.getSharedPreferences("DOWNLOAD_MODE", 0).edit().putInt("download_mode", downloadMode).commit()
        // Each test passes its own namespace, so the Fetch instances of different tests keep
        // separate queues.
        val configuration = FetchConfiguration(context, namespace, 3, 200L, true, OkHttpDownloader(Downloader.FileDownloaderType.PARALLEL),
            NetworkType.GLOBAL_OFF, DefaultsKt.getDefaultLogger(), true, true, DefaultsKt.getDefaultFileServerDownloader(), false, true,
            DefaultStorageResolver(context, ""), null, null, null, PrioritySort.ASC, null, 300000L, true, 2, true, null)
        return OfflineManager(context, Picasso.Builder(context).build(), db.getPlaylistDao(), configuration).apply { setDownloadListener(listener) }
    }

    /**
     * At most 500 rounds of 20 ms, about 10 s; it returns without failing on timeout, leaving the
     * assertions that follow to report it.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(500) {
            // Listener callbacks posted to the main looper run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun downloadPlaylist(namespace: String): OfflineManager {
        val manager = offlineManager(namespace, 0)
        manager.downloadPlaylist(LocalPlaylist(7, "Mix", arrayListOf(track(11), track(12)), "", "u1"))
        // Done only when both tracks have a local path stored and the batch has ended with "all".
        waitUntil { db.getPlaylistDao().findById(7)?.trackList?.all { it.localPath != null } == true && "all" in events }
        return manager
    }

    private fun decrypt(file: File): ByteArray {
        // The key is the device id as UTF-8 bytes, the same derivation TrackEncryptor uses.
        val source = AesCipherDataSource(Util.getUtf8Bytes(TrackEncryptor().getDeviceId(context)), FileDataSource())
        source.open(DataSpec(Uri.fromFile(file)))
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            val n = source.read(buffer, 0, buffer.size)
            if (n == C.RESULT_END_OF_INPUT) break
            out.write(buffer, 0, n)
        }
        source.close()
        return out.toByteArray()
    }

    @Test
    fun playlistIsDownloadedEncryptedAndDecryptsForOfflinePlayback() {
        // ANDROID_ID is set before the download, so the files are encrypted with the key derived
        // from this id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        downloadPlaylist("jo1")
        assertTrue(events.toString(), events.containsAll(listOf("queued 11", "progress 11", "completed 11", "completed 12", "all")))
        val stored = db.getPlaylistDao().findById(7)!!
        for (track in stored.trackList) {
            val file = File(track.localPath!!)
            // The stored file must differ from the audio yet decrypt back to it byte for byte.
            assertFalse(audio.contentEquals(file.readBytes()))
            assertArrayEquals(audio, decrypt(file))
            // The plain copy kept under .tmp/ by track id must be gone once the track is
            // encrypted.
            assertFalse(File(context.getExternalFilesDir(".tmp/"), "" + track.id).exists())
        }
        assertEquals(listOf(11, 12), PreferenceStorage.getTrackRefIds(context).sorted())
        // The key is the device's own: another ANDROID_ID doesn't decrypt these files.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "e5f6a7b8")
        assertFalse(audio.contentEquals(decrypt(File(stored.trackList[0].localPath!!))))
    }

    @Test
    fun wifiOnlyModeRefusesDownloadOnMobileData() {
        offlineManager("jo2", 1).downloadPlaylist(LocalPlaylist(8, "Mix", arrayListOf(track(21)), "", "u1"))
        waitUntil { "queued 21" in events }
        // Gives a download that should not run time to start, so the checks below would see it.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.toString(), "queued 21" in events)
        assertFalse(events.toString(), "completed 21" in events)
        // No request reached the server, and the playlist row was never saved.
        assertEquals(0, requests.get())
        assertNull(db.getPlaylistDao().findById(8))
    }

    @Test
    fun nextBatchDownloadsAfterTheFirstEndedAndAFailedTrackStillEndsIt() {
        val manager = downloadPlaylist("jo4")
        // The second batch starts after the first ended; track 99 fails, yet the batch must still
        // end with a second "all".
        manager.downloadPlaylist(LocalPlaylist(9, "Mix", arrayListOf(track(13), track(99)), "", "u1"))
        waitUntil { events.count { it == "all" } == 2 && db.getPlaylistDao().findById(9)?.trackList?.first { it.id == 13 }?.localPath != null }
        assertTrue(events.toString(), "error 99" in events)
        assertEquals(events.toString(), 2, events.count { it == "all" })
        assertTrue(db.getPlaylistDao().findById(9)!!.trackList.first { it.id == 13 }.localPath != null)
    }

    @Test
    fun trackSharedWithAnotherPlaylistLeavesThePlaylistButKeepsItsFile() {
        val manager = downloadPlaylist("jo5")
        val shared = db.getPlaylistDao().findById(7)!!.trackList[0]
        // Inserted directly through the DAO so that playlist 8 also refers to the shared track.
        db.getPlaylistDao().insert(LocalPlaylist(8, "Other", arrayListOf(shared), "", "u1"))
        manager.removeTrack(7, shared)
        waitUntil { db.getPlaylistDao().findById(7)!!.trackList.none { it.id == shared.id } }
        assertEquals(listOf(12), db.getPlaylistDao().findById(7)!!.trackList.map { it.id })
        // The file stays because playlist 8 still refers to it.
        assertTrue(File(shared.localPath!!).exists())
    }

    @Test
    fun removedPlaylistLosesItsRowsAndFiles() {
        val manager = downloadPlaylist("jo3")
        val files = db.getPlaylistDao().findById(7)!!.trackList.map { File(it.localPath!!) }
        assertTrue(files.all { it.exists() })
        // removePlaylist suspends, so it runs inside runBlocking.
        runBlocking { manager.removePlaylist(7) }
        assertNull(db.getPlaylistDao().findById(7))
        // Playlist 7 was the only row, so nothing may remain.
        assertEquals(0, db.getPlaylistDao().getAll().size)
        assertTrue(files.none { it.exists() })
        assertTrue(PreferenceStorage.getTrackRefIds(context).isEmpty())
        assertTrue("cleared 7" in events)
    }
}
