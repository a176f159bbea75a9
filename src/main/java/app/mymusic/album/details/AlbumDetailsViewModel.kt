/*
 * Keeps one album and its track list as LiveData for a details screen, filled from launch
 * arguments or from the catalogue service. Each load starts on the main thread, runs the service
 * call on the IO dispatcher and then publishes either the data or the error. Tracks are filled
 * only by loadTracksFromAlbum, and playAlbumTracks reads them.
 */
package app.mymusic.album.details

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import app.playback.PlayerManager
import app.player.base.AbstractPlayerViewModel
import fr.ralnelor.lpmservices.data.model.Album
import fr.ralnelor.lpmservices.data.model.AlbumTracks
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AlbumDetailsViewModel(
    private val lpmServiceImpl: LPMServiceImpl,
    playerManager: PlayerManager
) : AbstractPlayerViewModel(playerManager) {

    val tracks = MutableLiveData<ArrayList<Track>>()
    val album = MutableLiveData<Album>()
    /**
     * This is the same LiveData object as album, not a copy.
     */
    val selectedAlbum get() = album

    /**
     * Keys are checked in order: a parcelled album wins over albumId, which wins over the deeplink
     * pair. If no id can be found, errorLiveData receives an exception.
     */
    fun parseArguments(args: Bundle) {
        when {
            args.containsKey("album") -> {
                album.value = args.getParcelable("album")
            }
            args.containsKey("albumId") -> {
                args.getInt("albumId").let {
                        loadAlbumById(it)
                }
            }
            else -> {
                // Album id may also arrive as a string through a deeplink action
                var id: Int? = null
                // Both keys must be present. A non-numeric string such as "12a" throws, which
                // leaves id null so the error branch runs.
                if (args.containsKey("ACTION") && args.containsKey("ACTION_ID")) {
                    try {
                        id = args.getString("ACTION_ID")?.toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        Timber.e("Can't parse DEEPLINK_PARAM_ACTION_ID to Int")
                    }
                }
                id?.let {
                    loadAlbumById(it)
                } ?: run {
                    errorLiveData.value = Exception("arguments can't be parsed")
                }
            }
        }
    }

    /**
     * This does nothing until tracks holds a value, which means loadTracksFromAlbum must have
     * succeeded first.
     */
    fun playAlbumTracks(albumId: Int, title: String, index: Int) {
        val tracklist = tracks.value
        tracklist?.run {
            prepareTracks(albumId, title,  this, index)
        }
    }


    fun loadAlbumById(id: Int) {
        // Launching on Main allows .value to be set directly, and the job is added to jobs.
        jobs += GlobalScope.launch(Dispatchers.Main) {

            when (val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getCatalogAlbum(id)
            }) {
                is CallResult.Success -> {
                    album.value = result.data
                }
                is CallResult.Error -> {
                    errorLiveData.value = result.exception
                }
            }
        }
    }

    fun loadTracksFromAlbum(id: Int) {
        jobs += GlobalScope.launch(Dispatchers.Main) {

            when (val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getAlbumTracks(id, 100, 0)
            }) {
                is CallResult.Success -> {
                    // The result items replace the whole track list, and an error leaves it
                    // unchanged.
                    tracks.value = result.data.items
                }
                is CallResult.Error -> {
                    errorLiveData.value = result.exception
                }
            }
        }
    }
}
