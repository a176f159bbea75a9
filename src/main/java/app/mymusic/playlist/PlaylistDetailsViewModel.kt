/*
 * Backs a playlist details screen by resolving which playlist to show from screen arguments, a
 * deep-link id or a category lookup, then loading its tracks from the local database or the remote
 * service. Remote calls run on the IO dispatcher and report back on Main. Failures are posted to
 * the inherited errorLiveData, and each job is recorded in the inherited jobs list. Every track
 * list reaching tracksResult is first merged with what is already shown, so downloaded copies
 * replace streamed ones. Deleting and playing read selectedPlaylist, so it must be set first.
 */
package app.mymusic.playlist

import android.os.Bundle
import app.analytics.AnalyticsTracker
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import app.player.base.AbstractPlayerViewModel
import app.playback.PlayerManager
import app.playlist.dao.LocalPlaylistDao
import app.playlist.model.LocalPlaylist
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.lpmservices.data.model.Track
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PlaylistDetailsViewModel(
  private val lpmServiceImpl: LPMServiceImpl,
  private val localPlaylistDao: LocalPlaylistDao,
  playerManager: PlayerManager
) : AbstractPlayerViewModel(playerManager), KoinComponent {

  private val analytics: AnalyticsTracker by inject()

  val selectedPlaylist = MutableLiveData<Playlist>()
  private val tracks = MutableLiveData<ArrayList<Track>>()
  val tracksResult = MediatorLiveData<List<Track>>()
  /**
   * This is the same object as selectedPlaylist, not a copy, so posting to either updates
   * observers of both.
   */
  val playlistResult get() = selectedPlaylist
  fun getTracksLiveData() = tracksResult

  init {
    // Remote track lists land in tracks and are merged here before observers of tracksResult see
    // them.
    tracksResult.addSource(tracks) { tracksResult.value = markDownloadedTracks(it) }
  }

  private fun loadLocalTracks(id: Int) {
    // Observes the stored playlist by id, and tracksOf turns a missing playlist into an empty
    // list.
    val localPlaylist = localPlaylistDao.observeById(id)
        .map { it.tracksOf() }

    tracksResult.addSource(localPlaylist) { tracksResult.value = markDownloadedTracks(it as ArrayList<Track>) }
  }

  // Prefers the downloaded copy of each current track when one is available
  private fun markDownloadedTracks(localTracks: ArrayList<Track>): ArrayList<Track> {
    // With nothing shown yet, the incoming list is used as is. Otherwise the shown order and
    // length are kept: shown [A, B] with incoming B having a localPath yields [A, local B].
    // Incoming tracks not already shown are dropped.
    return if (tracksResult.value.isNullOrEmpty()) {
      localTracks
    } else {
      val list = arrayListOf<Track>()

      tracksResult.value!!.forEach { track ->
        val localTrack = localTracks.find { it.id == track.id }
        if (localTrack?.localPath != null) {
          list.add(localTrack)
        } else {
          list.add(track)
        }
      }
      list
    }
  }

  fun loadPlaylistTracks(selectedPlaylist: Playlist) {
    val id = selectedPlaylist.id

    // Downloaded playlists are read from the local database instead of the network.
    if (selectedPlaylist.isDownloaded) {
      loadLocalTracks(id)
    } else {
      getTracksFromPlaylist(id)
    }
  }

  fun deleteTrackFromPlaylist(track: Track) {
    val tracksId = arrayListOf(track.id)
    val job = GlobalScope.launch(Dispatchers.Main) {
      val result =
          withContext(Dispatchers.IO) { lpmServiceImpl.deleteTrackFromList(selectedPlaylist.value!!.id, tracksId) }
      when (result) {
        is CallResult.Success -> {
          // The player is updated only after the server confirms removal, so a failed call leaves
          // playback untouched.
          playerManager.removeTrack(selectedPlaylist.value!!.id, track)
        }

        is CallResult.Error -> errorLiveData.postValue(result.exception)
      }
    }
    jobs.add(job)
  }

  fun deletePlaylist() {
    // Playback is stopped before the remote delete starts, even if that delete later fails.
    stopPlaylistPlayback()

    val job = GlobalScope.launch(Dispatchers.Main) {
      val result = withContext(Dispatchers.IO) { lpmServiceImpl.deleteUserPlaylist(selectedPlaylist.value!!.id) }
      if (result is CallResult.Error) errorLiveData.postValue(result.exception)
    }
    jobs.add(job)
  }

  private fun getPlaylistById(playlistId: Int) {
    val job = GlobalScope.launch(Dispatchers.Main) {
      val result = withContext(Dispatchers.IO) { lpmServiceImpl.getListById(playlistId, "fr") }
      when (result) {
        is CallResult.Success -> {

          selectedPlaylist.postValue(result.data)
        }

        is CallResult.Error -> errorLiveData.postValue(result.exception)
      }
    }
    jobs.add(job)
  }

  fun fetchPlaylistFromCategory(idCategory: String) {
    val job = GlobalScope.launch(Dispatchers.Main) {
      val result = withContext(Dispatchers.IO) {
        lpmServiceImpl.getListsCategories(1, "fr", idCategory)
      }
      when (result) {
        is CallResult.Success -> {
          // Only the first item is used; an empty items list leaves the playlist unset.
          val firstPlaylist = result.data.items.firstOrNull() ?: return@launch
          analytics.trackEvent(AnalyticsTracker.Event.GenreOpened(firstPlaylist), AnalyticsTracker.Screen.SEARCH)

          selectedPlaylist.postValue(firstPlaylist)
        }
        is CallResult.Error -> errorLiveData.postValue(result.exception)
      }
    }
    jobs.add(job)
  }

  private fun getTracksFromPlaylist(playlistId: Int) {
    val job = GlobalScope.launch(Dispatchers.Main) {
      val result = withContext(Dispatchers.IO) { lpmServiceImpl.getTracksFromList(playlistId, "fr", 0) }

      when (result) {
        is CallResult.Success -> tracks.postValue(result.data.items)
        is CallResult.Error -> errorLiveData.postValue(result.exception)
      }
    }
    jobs.add(job)
  }

  fun playTrackAt(position: Int) {
    val localSelectedPlaylist = selectedPlaylist.value
    val localTracks = tracksResult.value
    // Does nothing until both the playlist and its tracks are loaded.
    if (localSelectedPlaylist != null && localTracks != null) {
      prepareTracks(localSelectedPlaylist.id, localSelectedPlaylist.metadata.title, localTracks, position)
    }
  }

  fun handleArguments(args: Bundle) {
    if (args.containsKey("playlist"))
      // A parcelled playlist takes precedence, and the deep-link keys are read only when it is
      // absent.
      selectedPlaylist.postValue(args.getParcelable<Playlist>("playlist"))
    else {
      // Both ACTION and ACTION_ID must be present. A missing key, a null string or a non-numeric
      // id such as "abc" all give null and end in the generic error below.
      val parsedId = if (args.containsKey("ACTION") && args.containsKey("ACTION_ID")) {
        try {
          args.getString("ACTION_ID")?.toInt()
        } catch (ex: NumberFormatException) {
          ex.printStackTrace()
          Timber.e("Can't parse DEEPLINK_PARAM_ACTION_ID to Int")
          null
        }
      } else {
        null
      }

      // A parsed id is loaded as a playlist id.
      parsedId?.let { playlistId ->
        getPlaylistById(playlistId)
      } ?: run { errorLiveData.postValue(Exception("arguments can't be parsed")) }
    }
  }

  fun getUpcomingTracks(): ArrayList<Track> = playerManager.getDownloadingTracks()

  fun getPlayedTracks(): ArrayList<Track> = playerManager.getQueuedTracks()

  fun stopPlaylistPlayback() {
    try {
      // If no playlist is selected, the !! throws, and that exception is caught here, printed and
      // sent to Crashlytics instead of propagating.
      playerManager.onTrackRemoved(selectedPlaylist.value!!.id)
    } catch (e: Exception) {
      e.printStackTrace()
      FirebaseCrashlytics.getInstance().recordException(e)
    }
  }

  companion object {

    /**
     * A null playlist yields an empty list, and the elvis also covers null tracks.
     */
    fun LocalPlaylist?.tracksOf(): List<Track> = this?.tracks ?: ArrayList<Track>()
  }
}
