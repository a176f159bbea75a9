/*
 * Holds the signed-in user's playlists by merging those stored locally for the user id read from
 * shared preferences with those fetched from the remote service into one MediatorLiveData that the
 * UI observes. Service calls run on Dispatchers.Default inside coroutines launched on Main, and
 * each result is written to a LiveData field or to errorLiveData. Most launched coroutines are
 * added to job from the parent view model. Adding tracks to a playlist also asks playerManager to
 * download them.
 */
package app.ui.mymusic

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.AnalyticsTracker
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import app.playback.PlayerManager
import app.player.base.AbstractPlayerViewModel
import app.playlist.dao.LocalPlaylistDao
import app.playlist.model.LocalPlaylist
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.CreatedListId
import fr.ralnelor.lpmservices.data.model.InsertedRowsCount
import fr.ralnelor.lpmservices.data.model.Metadata
import fr.ralnelor.lpmservices.data.model.PagingObjectOfLists
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.lpmservices.data.model.Track
import fr.ralnelor.lpmservices.data.model.UserLight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class MyMusicViewModel(
    private val application: Application,
    private val lpmServiceImpl: LPMServiceImpl,
    private val localPlaylistDao: LocalPlaylistDao,
    playerManager: PlayerManager
) : AbstractPlayerViewModel(playerManager), KoinComponent {

    private val analyticsLazy = inject<AnalyticsTracker>()

    val createdPlaylistId = MutableLiveData<Int>()
    val insertedRowsCount = MutableLiveData<Int>()
    private val playlists = MediatorLiveData<ArrayList<Playlist>>()
    private val fetchedPlaylists = MutableLiveData<List<Playlist>>()
    /**
     * The user id is read once, at construction, so this query stays bound to that id for the life
     * of the view model.
     */
    private val localPlaylists: LiveData<List<Playlist>> = (
        localPlaylistDao.observeByUserId(
            application.getSharedPreferences(
                "DEFAULT_OAUTH",
                Context.MODE_PRIVATE
            ).getString("user_id", "")!!
        )
    ).map { it.toPlaylists() }

    /**
     * Each emission from either source rebuilds the merged list using the latest value held by the
     * other source.
     */
    init {
        playlists.addSource(localPlaylists) { onLocalPlaylists(it) }
        playlists.addSource(fetchedPlaylists) { onRemotePlaylists(it) }
    }

    /**
     * Local rows are marked as downloaded, and the user id fills both UserLight fields.
     */
    private fun List<LocalPlaylist>.toPlaylists() = map {
        Playlist(
            false,
            id = it.id,
            metadata = Metadata(it.title),
            nbItems = it.trackList.size,
            user = UserLight(it.userId, it.userId),
            isDownloaded = true
        )
    }

    private fun onLocalPlaylists(list: List<Playlist>) {
        // An empty local emission leaves the merged list untouched.
        if (list.isNotEmpty()) {
            playlists.postValue(mergePlaylists(list, fetchedPlaylists.value))
        }
    }

    private fun onRemotePlaylists(list: List<Playlist>?) {
        // The remote list may be null before any fetch, in which case only local playlists are
        // published.
        playlists.postValue(mergePlaylists(localPlaylists.value, list))
    }

    /**
     * Keeps every entry of list1 in order, then appends the entries of list2 whose id is not
     * already present, so list1 wins on collisions. For example, ids [1,2] and [2,3] give [1,2,3],
     * with id 2 taken from list1.
     */
    fun mergePlaylists(list1: List<Playlist>?, list2: List<Playlist>?): ArrayList<Playlist> {
        return arrayListOf<Playlist>().apply {
            list1?.let { addAll(it) }
            list2?.forEach {
                if (find { playlist -> playlist.id == it.id } == null) add(it)
            }
        }
    }

    val myPlaylistResult get() = playlists
    val tracksAddedResult get() = insertedRowsCount
    val playlistCreatedResult get() = createdPlaylistId
    val error get() = errorLiveData
    fun loadMyPlaylists() = fetchPlaylists()

    fun addTracksToPlaylist(id: Int, tracks: List<Track>) {
        val ids: ArrayList<Int> = arrayListOf()
        tracks.forEach {
            ids.add(it.id)
        }
        // On success the inserted count is published and the same playlist id and tracks are
        // handed to playerManager for download.
        job += GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                lpmServiceImpl.addTrackToPlaylist(id, false, ids, false)
            }.apply {
                when (this) {
                    is CallResult.Success -> {
                        insertedRowsCount.value = data.insertedRowsCount
                        playerManager.downloadTracks(id, ArrayList(tracks))
                    }
                    is CallResult.Error -> errorLiveData.value = exception
                }
            }
        }
    }

    /**
     * Only the in-memory merged list is changed; no service or DAO call is made, so the next
     * emission from either source rebuilds the list.
     */
    fun removePlaylist(playlist: Playlist?) {
        val list = playlists.value
        list?.let {
            val item = list.find {
                it.id == playlist?.id
            }
            list.remove(item)
        }
        // Reassigning the mutated list notifies observers; this must run on the main thread
        // because it uses value rather than postValue.
        playlists.value = list
    }

    fun addToCurrentPlaylist(trackList: List<Track>, title: String) {
        // Unlike the other coroutines, this one is not added to job.
        GlobalScope.async(Dispatchers.Main) {
            playerManager.addToCurrentPlayingList(title, trackList)
        }
    }

    /**
     * Creates a user playlist with the specified title.
     *
     * @param title the title of the playlist to be created.
     */
    fun createPlaylist(title: String) {
        job += GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                lpmServiceImpl.createNewUserPlaylist(title)
            }.apply {
                when (this) {
                    is CallResult.Success -> {
                        // The analytics event is sent before the new id is published.
                        analyticsLazy.value.trackEvent(
                            AnalyticsTracker.Event.CreatePlaylist(
                                title,
                                data.idList
                            ), AnalyticsTracker.Screen.TRACK_LIST
                        )
                        createdPlaylistId.value = data.idList
                    }
                    is CallResult.Error -> errorLiveData.value = exception
                }
            }
        }
    }

    fun fetchPlaylists() {
        job += GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                lpmServiceImpl.getUserPlaylists("fr", 100, 0)
            }.apply {
                when (this) {
                    is CallResult.Success -> {
                        fetchedPlaylists.value = data.items
                    }
                    is CallResult.Error -> {
                        // On failure no error is published, and the merged list falls back to
                        // local playlists only.
                        fetchedPlaylists.value = arrayListOf()
                    }
                }
            }
        }
    }
}
