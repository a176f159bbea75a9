/*
 * Downloads a playlist's tracks with Fetch, encrypts each finished file into a tracks folder and
 * records the track as available offline. downloadTrackList builds one request per track through
 * createDownloadRequest, which files each request id with its playlist id and track in
 * downloadReferenceTrackMap. The inner listener looks each callback up in that map, moves the
 * track between queuedTracks, downloadingTracks and completedTracks, and forwards the event to
 * downloadListener. On completion handleDownloadSuccess copies the file and saves the track id to
 * PreferenceStorage, and the playlist is then stored through localPlaylistDao. When the map
 * empties the batch ends: the listener is detached, Fetch is closed and the lists are reset.
 */
package app.offline.download

import android.content.Context
import app.playlist.dao.LocalPlaylistDao
import app.playlist.model.LocalPlaylist
import app.storage.PreferenceStorage
import app.resources.FileUtils
import fr.ralnelor.lpmservices.data.model.Track
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.database.DownloadInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class OfflineManager(private val context: Context, private val picasso: Picasso, val localPlaylistDao: LocalPlaylistDao, private val fetchConfiguration: FetchConfiguration) {

    /**
     * Must be set through setDownloadListener before any download event arrives, since every
     * callback reads it and a lateinit read before assignment throws.
     */
    internal lateinit var downloadListener: DownloadListener
    /**
     * Maps a request id to its playlist id and track. Entries are added when a request is built
     * and removed on completion or error, and an empty map is what ends a batch.
     */
    val downloadReferenceTrackMap = HashMap<Int, Pair<Int, Track>>()
    /**
     * handleDownloadSuccess only returns a result for playlists held here, and only
     * downloadPlaylist adds to it.
     */
    val downloadReferencePlaylists = ArrayList<LocalPlaylist>()
    val queuedTracks = ArrayList<Track>()
    val downloadingTracks = ArrayList<Track>()
    private val completedTracks = ArrayList<Track>()

    /**
     * Replaced by getFetch with a fresh instance whenever the batch end has closed it.
     */
    private var fetch: Fetch = Fetch.Impl.getInstance(fetchConfiguration)
    private val fetchListener: FetchListener = FetchListener()

    inner class FetchListener : AbstractFetchListener() {
        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            Timber.d("Download onQueued")
            val downloadInfo = download as DownloadInfo
            // Callbacks for downloads this manager did not create, or already finished, are
            // ignored.
            val playlistTrackPairDownloadRequest = downloadReferenceTrackMap[downloadInfo.id] ?: return
            queuedTracks.add(playlistTrackPairDownloadRequest.second)
            downloadListener.onDownloadQueued(downloadInfo.group, playlistTrackPairDownloadRequest.second, waitingOnNetwork)
        }

        override fun onProgress(download: Download, etaMillis: Long, bytesPerSecond: Long) {
            Timber.d("Download onProgress")
            val downloadInfo = download as DownloadInfo
            val playlistTrackPairDownloadRequest = downloadReferenceTrackMap[downloadInfo.id] ?: return
            // Runs on every progress update, so downloadingTracks gains one entry per update for
            // the same track until the batch end clears it.
            queuedTracks.remove(playlistTrackPairDownloadRequest.second)
            downloadingTracks.add(playlistTrackPairDownloadRequest.second)
            downloadListener.onDownloadProgress(downloadInfo.group, playlistTrackPairDownloadRequest.second)
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            Timber.d("Download onError")
            val downloadInfo = download as DownloadInfo
            val playlistTrackPairDownloadRequest = downloadReferenceTrackMap[downloadInfo.id] ?: return
            var errorMessage = "Download error"
            // Only NO_STORAGE_SPACE gets its own message. Every other error is reported as
            // "Download error".
            when(error) {
                Error.NO_STORAGE_SPACE -> {
                    "Download error : Not enough space in storage".let {
                        Timber.e(it)
                        errorMessage = "NO_STORAGE_SPACE"
                    }
                }
                else -> {}
            }
            downloadListener.onDownloadFailed(downloadInfo.group, playlistTrackPairDownloadRequest.second, errorMessage)
            // A failed download leaves the batch as a completed one does, so the batch still ends.
            downloadReferenceTrackMap.remove(downloadInfo.id)
            endBatchIfDone()
        }

        override fun onCancelled(download: Download) {
            Timber.d("Download onCancelled")
        }

        override fun onAdded(download: Download) {
            Timber.d("Download onAdded")
        }

        override fun onPaused(download: Download) {
            Timber.d("Download onPaused")
        }

        override fun onRemoved(download: Download) {
            Timber.d("Download onRemoved")
        }

        override fun onDeleted(download: Download) {
            Timber.d("Download onDeleted")
        }

        override fun onCompleted(download: Download) {
            Timber.d("Download onCompleted")
            // The lookup runs on the callback thread. The file work then moves to IO, and the
            // result is handled back on Main.
            if (downloadReferenceTrackMap.containsKey((download as DownloadInfo).id)) {
                GlobalScope.launch(Dispatchers.Main)  {
                    val pair = withContext(Dispatchers.IO) {
                        handleDownloadSuccess(download)
                    }
                    pair?.let {
                        downloadListener.onDownloadCompleted(download.group, it.second)
                        completedTracks.add(it.second)
                        downloadingTracks.remove(it.second)
                        // The DAO insert runs on a plain background thread, not on the Main
                        // coroutine.
                        val thread = Thread { localPlaylistDao.insert(pair.first) }
                        thread.start()
                    }
                    // Removed even when handleDownloadSuccess returned null, so a failed copy
                    // still counts toward ending the batch.
                    downloadReferenceTrackMap.remove(download.id)
                    Timber.d("downloadReferenceTrackMap size : " + downloadReferenceTrackMap.size)
                    Timber.d("downloadReferencePlaylists size: " + downloadReferencePlaylists.size)
                    endBatchIfDone()
                }
            }
        }

        /**
         * Once the last tracked download ends, the listener is detached, the shared lists are
         * reset and onAllDownloadsCompleted fires exactly once for the batch.
         */
        private fun endBatchIfDone() {
            // For example, with three requests where two complete and one fails, the map goes from
            // 3 to 0 and the batch ends on the third callback only.
            if (downloadReferenceTrackMap.isEmpty()) {

                "unregister from fetch listener".let {
                    Timber.d(it)
                }
                downloadReferencePlaylists.clear()
                // The listener is removed before close. Once closed, isClosed is true, so the next
                // getFetch call builds a new instance.
                getFetch().removeListener(this@FetchListener)
                getFetch().close()
                downloadListener.onAllDownloadsCompleted()
                completedTracks.clear()
                queuedTracks.clear()
                downloadingTracks.clear()
            }
        }
    }

    fun getFetch(): Fetch {
        // Once closed, a new instance is built from the same configuration and kept for the
        // following calls.
        if(fetch.isClosed) fetch = Fetch.Impl.getInstance(fetchConfiguration)
        return fetch
    }

    fun setDownloadListener(downloadListener: DownloadListener) {
        this.downloadListener = downloadListener
    }

    /**
     * A null id is never downloaded. Otherwise the track counts as downloaded only if its id is in
     * the saved list.
     */
    fun isTrackDownloaded(id: Int?): Boolean {
        if(id == null) return false
        return PreferenceStorage.getTrackRefIds(context).contains(id)
    }

    /**
     * Unlike downloadPlaylist, this does not add the playlist to downloadReferencePlaylists.
     */
    fun downloadTracks(playlistId: Int, tracksToDownload: ArrayList<Track>) {
        GlobalScope.launch(Dispatchers.Main) {
            downloadTrackList(playlistId, tracksToDownload)
        }
    }

    fun downloadPlaylist(playlist: LocalPlaylist) {
        downloadReferencePlaylists.add(playlist)
        downloadTrackList(playlist.id, playlist.trackList)
    }

    fun downloadTrackList(playlistId: Int, tracksList: ArrayList<Track>) {
        GlobalScope.launch(Dispatchers.Main) {
            // All requests are built first, which also fills downloadReferenceTrackMap before
            // enqueue, so the earliest callbacks already find their entries.
            val requests = ArrayList<Request>()
            for (track in tracksList) {
                val request = createDownloadRequest(track, playlistId)
                requests.add(request)
            }

            getFetch().addListener(fetchListener)
            // A stored download_mode of 0, or none at all, allows any network. Any other value
            // limits downloads to Wi-Fi.
            getFetch().setGlobalNetworkType(
                if (context.getSharedPreferences("DOWNLOAD_MODE", Context.MODE_PRIVATE)
                        .getInt("download_mode", 0) == 0
                ) NetworkType.ALL else NetworkType.WIFI_ONLY
            )
            getFetch().enqueue(requests) {
                Timber.d("Request enqueued for download " + it.size)
            }
        }
    }

    fun createDownloadRequest(track: Track, playlistId: Int): Request {
        val loginPreference = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
        // Falls back to an empty token when none is stored.
        val accessToken: String = loginPreference.getString("access_token", "")!!

        val url = app.network.ServerAddress.of("https://backend.example/tracks/") + (track.id) + "/offline?format=low&authorization=" + accessToken
        // The file name is only the track id, so the same track requested for two playlists shares
        // one temporary path.
        val fileName = "" + track.id
        ("FileName -> $fileName created by url -> " + url.substringBefore("&authorization=")).let {
            Timber.d(it)
        }

        // On any failure below, the exception is recorded and path keeps its initial value, so a
        // request is still returned.
        var path = ""
        try {
            // The temporary folder must exist as a directory. It is created if missing, and an
            // existing plain file with that name is an error.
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
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val tmpDest = "$path/$fileName"

        return Request(url, tmpDest).apply {
            setPriority(Priority.HIGH)
            setNetworkType(NetworkType.ALL)
            // The playlist id becomes the group, which the listener passes on as download.group.
            groupId = playlistId
            // Keyed by the request id, the same value the listener reads back as its id, so every
            // callback can find its playlist and track.
            downloadReferenceTrackMap[id] = Pair(playlistId, track)
        }
    }

    @Synchronized
    fun handleDownloadSuccess(download: Download): Pair<LocalPlaylist, Track>? {
        var tmpFile: File
        try {
            var path = (download as DownloadInfo).file
            if (path.contains("file:///")) {
                path = path.removePrefix("file://")
            }

            tmpFile = File(path)

            val internalDestFolder = context.getExternalFilesDir("tracks/")?.path + File.separator
            // The encrypted copy is named by the track id in the tracks folder.
            val internalDestination = internalDestFolder + downloadReferenceTrackMap.get(download.id)?.second?.id.toString()
            val internalDest = File(internalDestination)
            // The encrypted copy is written only if the temporary file exists; otherwise the track
            // is not marked downloaded.
            if(tmpFile.exists()){ // save api response to internal directory
                if(!File(internalDestFolder).exists()){
                    FileUtils.createDirectory(File(internalDestFolder))
                }
                Timber.d("START encrypt for file " + downloadReferenceTrackMap.get(download.id)?.second)
                // The key input comes from TrackEncryptor().getDeviceId(context).
                TrackEncryptor().encryptFile(tmpFile, internalDest, TrackEncryptor().getDeviceId(context))
            } else return null

            // These lookups run after encryption, so a null here returns without marking the
            // track, even though the encrypted file has already been written.
            val refId = downloadReferenceTrackMap[download.id]?.first
            val playlistRef  =  downloadReferencePlaylists.firstOrNull { it.id == refId }
            playlistRef ?: return null
            val trackRef = downloadReferenceTrackMap[download.id]?.second
            trackRef ?: return null
            // Matches by id and updates the playlist's own track object, so the playlist saved
            // afterwards carries the cover and local path.
            for(track in playlistRef.trackList) {
                if(trackRef.id == track.id) {
                    // Blocks the calling IO thread until the cover string is built.
                    runBlocking {
                        track.cover = loadAlbumCover(track)
                    }
                    track.localPath = String.format("%s", internalDest.path)
                    val trackId = track.id
                    val trackRefIds = PreferenceStorage.getTrackRefIds(context)
                    // Avoids duplicate ids in the saved list.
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
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    /**
     * Returns the built cover URL string, which is what gets stored in track.cover.
     */
    private suspend fun loadAlbumCover(track: Track): String {
        var cover = ""
        withContext(Dispatchers.IO) {
            val albumId = track.idAlbum.toString()
            val access = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", "")!!
            cover = (app.network.ServerAddress.of("https://backend.example/albums/") + albumId + "/cover.jpg?authorization=" + access).trimIndent()
            // cover request resized to 300x300, only scaled down
            val requestCreator = picasso.load(cover)
            requestCreator.resize(300, 300)
            requestCreator.onlyScaleDown()
            requestCreator
        }
        return cover
    }

    fun removeTrack(playlistId: Int, track: Track) {
        GlobalScope.launch(Dispatchers.IO) {
            // All stored playlists are read so deleteLocalTrack can check whether another playlist
            // still uses the file.
            val localPlaylists = localPlaylistDao.getAll()
            val playlist = localPlaylistDao.findById(playlistId)
            val deletable = withContext(Dispatchers.IO) {
                deleteLocalTrack(playlistId, track, localPlaylists)
            }
            // The playlist drops the track whether or not its file was kept for another playlist.
            if(playlist != null) {
                playlist.trackList.remove(track)
                localPlaylistDao.insert(playlist)
            }
        }
    }

    /**
     * Deletes the file and clears the saved id only when no other playlist holds the track.
     * Returns true only in that case.
     */
    fun deleteLocalTrack(
        playlistId: Int,
        track: Track,
        localPlaylists: Array<LocalPlaylist>
    ): Boolean {
        var deletable = true
        for(p in localPlaylists) {
            // For example, if track 7 is in playlists 1 and 2, removing it from playlist 1 finds
            // it in playlist 2, so the file is kept and the result is false.
            if(p.trackList.map { it.id }.contains(track.id) && p.id != playlistId) {
                deletable = false
            }
        }
        if(deletable) {
            try {
                // A track with no local path returns false and leaves the saved ids untouched.
                track.localPath?.let {
                    File(it).delete()
                }?:return false
                val trackId = track.id
                val trackRefIds = PreferenceStorage.getTrackRefIds(context)
                if (trackRefIds.contains(trackId)) {
                    trackRefIds.remove(trackId)
                }
                PreferenceStorage.saveTrackRefIds(context, trackRefIds)
                Timber.d("Track deleted successfully from local storage : " + track.id)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Timber.e("Error on deleting local track : " + track.id)
            }
        }
        return false
    }
}
