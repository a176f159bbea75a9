package app.offline.download

import android.content.Context
import app.playlist.dao.LocalPlaylistDao
import app.playlist.model.LocalPlaylist
import app.storage.PreferenceStorage
import app.resources.FileUtils
import fr.ralnelor.lpmservices.data.model.Track
import i.h.a.v
import i.i.a.b
import i.i.a.n_2
import i.i.a.o_2
import i.i.a.q_2
import i.i.a.f_2
import i.i.a.e
import i.i.a.a
import i.i.a.t.d
import i.d.c.u.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class OfflineManager(private val context: Context, private val picasso: v, private val localPlaylistDao: LocalPlaylistDao, private val fetchConfiguration: f_2) {

    private lateinit var downloadListener: PlayerCallback
    private val downloadReferenceTrackMap = HashMap<Int, Pair<Int, Track>>()
    private val downloadReferencePlaylists = ArrayList<LocalPlaylist>()
    private val queuedTracks = ArrayList<Track>()
    private val downloadingTracks = ArrayList<Track>()
    private val completedTracks = ArrayList<Track>()

    private var fetch: e = e.a_4.a(fetchConfiguration)
    private val fetchListener: FetchListener = FetchListener()

    inner class FetchListener : a() {
        override fun a(download: b, notificationAlarmToggle: Boolean) {
            s.a.a.c.a("Download onQueued")
            val q = download as d
            val playlistTrackPairDownloadRequest = downloadReferenceTrackMap[q.o] ?: return
            queuedTracks.add(playlistTrackPairDownloadRequest.second)
            downloadListener.onDownloadQueued(q.s, playlistTrackPairDownloadRequest.second, notificationAlarmToggle)
        }

        override fun a(download: b, etaMillis: Long, bytesPerSecond: Long) {
            s.a.a.c.a("Download onProgress")
            val q = download as d
            val playlistTrackPairDownloadRequest = downloadReferenceTrackMap[q.o] ?: return
            queuedTracks.remove(playlistTrackPairDownloadRequest.second)
            downloadingTracks.add(playlistTrackPairDownloadRequest.second)
            downloadListener.onDownloadProgress(q.s, playlistTrackPairDownloadRequest.second)
        }

        override fun a(download: b, error: i.i.a.d, throwable: Throwable?) {
            s.a.a.c.a("Download onError")
            val q = download as d
            val playlistTrackPairDownloadRequest = downloadReferenceTrackMap[q.o] ?: return
            var errorMessage = "Download error"
            when(error) {
                i.i.a.d.NO_STORAGE_SPACE -> {
                    "Download error : Not enough space in storage".let {
                        s.a.a.c.b(it)
                        errorMessage = "NO_STORAGE_SPACE"
                    }
                }
            }
            downloadListener.onDownloadError(q.s, playlistTrackPairDownloadRequest.second, errorMessage)
        }

        override fun a(download: b) {
            s.a.a.c.a("Download onCancelled")
        }

        override fun c(download: b) {
            s.a.a.c.a("Download onAdded")
        }

        override fun e(download: b) {
            s.a.a.c.a("Download onPaused")
        }

        override fun b(download: b) {
            s.a.a.c.a("Download onRemoved")
        }

        override fun d(download: b) {
            s.a.a.c.a("Download onDeleted")
        }

        override fun g(download: b) {
            s.a.a.c.a("Download onCompleted")
            // The map entry is only removed after the IO work finishes, because
            // handleDownloadSuccess looks up the track and playlist ids by download id.
            if (downloadReferenceTrackMap.containsKey((download as d).o)) {
                GlobalScope.launch(Dispatchers.Main)  {
                    val pair = withContext(Dispatchers.IO) {
                        handleDownloadSuccess(download)
                    }
                    pair?.let {
                        downloadListener.onDownloadCompleted((download as d).s, it.second)
                        completedTracks.add(it.second)
                        downloadingTracks.remove(it.second)
                        val thread = Thread { localPlaylistDao.insert(pair.first) }
                        thread.start()
                    }
                    // Removed whether or not a pair was returned, so a failed copy or a playlist
                    // missing from downloadReferencePlaylists still counts toward emptying the
                    // map.
                    downloadReferenceTrackMap.remove((download as d).o)
                    s.a.a.c.a("downloadReferenceTrackMap size : " + downloadReferenceTrackMap.size)
                    s.a.a.c.a("downloadReferencePlaylists size: " + downloadReferencePlaylists.size)
                    // Once the last tracked download finishes, the listener is detached, the
                    // shared lists are reset and onAllDownloadsCompleted fires exactly once for
                    // the batch.
                    if (downloadReferenceTrackMap.isEmpty()) {

                        "unregister from fetch listener".let {
                            s.a.a.c.a(it)
                        }
                        downloadReferencePlaylists.clear()
                        getFetch().b(this@FetchListener)
                        getFetch().a()
                        downloadListener.onAllDownloadsCompleted()
                        completedTracks.clear()
                        queuedTracks.clear()
                        downloadingTracks.clear()
                    }
                }
            }
        }
    }

    fun getFetch(): e {
        // When b() reports true, a new instance is built from the same configuration instead of
        // reusing the current one.
        return if(fetch.b()) e.a_4.a(fetchConfiguration) else fetch
    }

    fun setDownloadListener(downloadListener: PlayerCallback) {
        this.downloadListener = downloadListener
    }

    fun isTrackDownloaded(id: Int?): Boolean {
        if(id == null) return false
        return PreferenceStorage.getTrackRefIds(context).contains(id!!)
    }

    /**
     * Tracks queued through here are not added to downloadReferencePlaylists, so
     * handleDownloadSuccess returns null for them and nothing is stored for the playlist.
     */
    fun downloadTracks(playlistId: Int, tracksToDownload: ArrayList<Track>) {
        GlobalScope.launch(Dispatchers.Main) {
            downloadTrackList(playlistId, tracksToDownload)
        }
    }

    fun downloadPlaylist(playlist: LocalPlaylist) {
        downloadReferencePlaylists.add(playlist)
        // The playlist is registered before its requests exist, because completion only persists
        // tracks whose playlist is in downloadReferencePlaylists.
        downloadTrackList(playlist.id, playlist.trackList)
    }

    private fun downloadTrackList(playlistId: Int, tracksList: ArrayList<Track>) {
        GlobalScope.launch(Dispatchers.Main) {
            val requests = ArrayList<q_2>()
            for (track in tracksList) {
                val request = createDownloadRequest(track, playlistId)
                requests.add(request)
            }

            getFetch().a(fetchListener)
            getFetch().a(
                if (context.getSharedPreferences("DOWNLOAD_MODE", 0)
                        .getInt("download_mode", 0) == 0
                ) n_2.ALL else n_2.WIFI_ONLY
            )
            getFetch().a(requests) {
                s.a.a.c.a("Request enqueued for download " + it.size)
            }
        }
    }

    fun createDownloadRequest(track: Track, playlistId: Int): q_2 {
        val loginPreference = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
        val accessToken: String = loginPreference.getString("access_token", "")!!

        // The token travels in the query string, so only the part before "&authorization=" is
        // written to the log.
        val url = app.network.ServerAddress.of("https://backend.example/tracks/") + (track.id) + "/offline?format=low&authorization=" + accessToken
        val fileName = "" + track.id
        ("FileName -> $fileName created by url -> " + url.substringBefore("&authorization=")).let {
            s.a.a.c.a(it)
        }

        // If the directory cannot be prepared the error is reported and path stays empty, giving a
        // destination of "/<trackId>".
        var path = ""
        try {
            val externalFilesDir = context.getExternalFilesDir(".tmp/")
                ?: throw IllegalStateException("Failed to get external storage files directory")
            if (externalFilesDir.exists()) {
                if (!externalFilesDir.isDirectory) {
                    throw IllegalStateException(
                        externalFilesDir.absolutePath +
                                " already exists and is not a directory"
                    )
                }
            } else {
                if (!externalFilesDir.mkdirs()) {
                    throw IllegalStateException("Unable to create directory: " + externalFilesDir.absolutePath)
                }
            }
            path = externalFilesDir.path
        } catch (e: Exception) {
            e.printStackTrace()
            i_2.a().a(e)
        }

        val tmpDest = "$path/$fileName"

        return q_2(url, tmpDest).apply {
            a(o_2.HIGH)
            // The per-request network type is ALL, while the mode chosen in downloadTrackList is
            // applied to the whole instance.
            a(n_2.ALL)
            p = playlistId
            // Keyed by the request id, the same value the listener reads back as o, so every
            // callback can find its playlist and track.
            downloadReferenceTrackMap[y] = Pair(playlistId, track)
        }
    }

    fun handleDownloadSuccess(download: b): Pair<LocalPlaylist, Track>? {
        var tmpFile: File
        try {
            var path = (download as d).r
            if (path.contains("file:///")) {
                path = path.removePrefix("file:///").substringAfter(File.separator)
            }

            tmpFile = File(path)

            val internalDestFolder = context.getExternalFilesDir("tracks/")?.path + File.separator
            val internalDestination = internalDestFolder + downloadReferenceTrackMap.get(download.o)?.second?.id.toString()
            val internalDest = File(internalDestination)
            // The encrypted copy is written only if the temporary file exists, yet the track is
            // still marked downloaded below with that destination path.
            if(tmpFile.exists()){ // save api response to internal directory
                if(!File(internalDestFolder).exists()){
                    FileUtils.createDirectory(File(internalDestFolder))
                }
                s.a.a.c.a("START encrypt for file " + downloadReferenceTrackMap.get(download.o)?.second)
                TrackEncryptor().encrypt(tmpFile, internalDest, TrackEncryptor().getKey(context))
            }

            val refId = downloadReferenceTrackMap[download.o]?.first
            // Returns null when the playlist was not registered through downloadPlaylist or was
            // cleared after a finished batch.
            val playlistRef  =  downloadReferencePlaylists.firstOrNull { it.id == refId }
            playlistRef ?: return null
            val trackRef = downloadReferenceTrackMap[download.o]?.second
            trackRef ?: return null
            for(track in playlistRef.trackList) {
                if(trackRef.id == track.id) {
                    // Blocks the calling IO thread until the cover URL is built, so the cover is
                    // set before the track is saved.
                    runBlocking {
                        track.cover = loadAlbumCover(track)
                    }
                    track.localPath = String.format("%s", internalDest.path)
                    val trackId = track.id
                    val trackRefIds = PreferenceStorage.getTrackRefIds(context)
                    // The id list is kept free of duplicates, so a repeated download leaves one
                    // entry.
                    if (!trackRefIds.contains(trackId)) {
                        trackRefIds.add(trackId)
                    }
                    PreferenceStorage.saveTrackRefIds(context, trackRefIds)
                    return Pair(playlistRef, track)
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            i_2.a().a(e)
            return null
        }
    }

    private suspend fun loadAlbumCover(track: Track): String {
        var cover = ""
        withContext(Dispatchers.IO) {
            val albumId = track.idAlbum.toString()
            val access = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", "")!!
            // The cover value is only the URL with the token; the request built here is configured
            // but never fetched.
            cover = (app.network.ServerAddress.of("https://backend.example/albums/") + albumId + "/cover.jpg?authorization=" + access).trimIndent()
            // cover request resized to 300x300, only scaled down
            val requestCreator = picasso.a(cover)
            requestCreator.b.a(300, 300)
            val requestData = requestCreator.b
            // Resize was just set to 300x300, so both sizes are non-zero and this throw is not
            // reached.
            if (requestData.e == 0 && requestData.d == 0) {
                throw IllegalStateException("onlyScaleDown can not be applied without resize")
            }
            requestData.i = true
            requestCreator
        }
        return cover
    }

    fun removeTrack(playlistId: Int, track: Track) {
        GlobalScope.launch(Dispatchers.IO) {
            val localPlaylists = localPlaylistDao.getAll()
            val playlist = localPlaylistDao.findById(playlistId)
            val deletable = withContext(Dispatchers.IO) {
                deleteLocalTrack(playlistId, track, localPlaylists)
            }
            // The playlist is changed only when the file step succeeded, so a shared track stays
            // listed in this playlist too.
            if(deletable && playlist != null) {
                playlist.trackList.remove(track)
                localPlaylistDao.insert(playlist)
            }
        }
    }

    fun deleteLocalTrack(
        playlistId: Int,
        track: Track,
        localPlaylists: Array<LocalPlaylist>
    ): Boolean {
        var deletable = true
        for(p in localPlaylists) {
            // A track shared with any other playlist is kept on disk; only the target playlist
            // entry is dropped by the caller.
            if(p.trackList.map { it.id }.contains(track.id) && p.id != playlistId) {
                deletable = false
            }
        }
        if(deletable) {
            try {
                track.localPath?.let {
                    // The result of delete() is ignored; only a null localPath makes this return
                    // false before the id is removed.
                    File(it).delete()
                }?:return false
                val trackId = track.id
                val trackRefIds = PreferenceStorage.getTrackRefIds(context)
                if (trackRefIds.contains(trackId)) {
                    trackRefIds.remove(trackId)
                }
                PreferenceStorage.saveTrackRefIds(context, trackRefIds)
                s.a.a.c.a("Track deleted successfully from local storage : " + track.id)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                i_2.a().a(e)
                s.a.a.c.b("Error on deleting local track : " + track.id)
            }
        }
        return false
    }
}
