/*
 * Loads the home screen's theme lists, universe lists, first news list, first hits list, their
 * tracks and the current contest, and publishes each into its own LiveData for the screen to
 * observe. Each load method launches a coroutine on the main dispatcher, makes the service call on
 * the IO dispatcher, and then writes either the data or the exception into errorLiveData. Every
 * launched job is added to jobs from BaseViewModel. The track loads take a list id from the
 * caller, so nothing in this class links them to the list loads. The open methods report analytics
 * only once the related value has been loaded.
 */
package app.home

import app.analytics.AnalyticsTracker
import app.network.contest.ContestServiceImpl
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import app.player.base.BaseViewModel
import org.koin.standalone.KoinComponent
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.Contest
import fr.ralnelor.lpmservices.data.model.ContestsResult
import fr.ralnelor.lpmservices.data.model.PagingObjectOfLists
import fr.ralnelor.lpmservices.data.model.PagingObjectOfTracks
import fr.ralnelor.lpmservices.data.model.Playlist
import fr.ralnelor.lpmservices.data.model.Track
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(val lpmServiceImpl: LPMServiceImpl, val contestServiceImpl: ContestServiceImpl) : BaseViewModel(),
    KoinComponent {

    private val themePlaylists: MutableLiveData<List<Playlist>> = MutableLiveData()
    private val universePlaylists: MutableLiveData<List<Playlist>> = MutableLiveData()
    private val contest: MutableLiveData<Contest?> = MutableLiveData()
    private val top15Playlist: MutableLiveData<Playlist> = MutableLiveData()
    private val newsPlaylist: MutableLiveData<Playlist> = MutableLiveData()
    private val top15Tracks: MutableLiveData<List<Track>> = MutableLiveData()
    private val newsTracks: MutableLiveData<List<Track>> = MutableLiveData()

    /**
     * The tracker is resolved from Koin on first use, so it is looked up only when an event is
     * reported.
     */
    val tracker by lazy { getKoin().get<AnalyticsTracker>() }

    fun getContest() = contest
    /**
     * Every load except loadContest writes its failure here.
     */
    val error get() = errorLiveData
    fun onContestClicked() = openContest()
    fun onLoginClicked() = trackLogin()

    fun loadThemePlaylists() {

        jobs += GlobalScope.launch(Dispatchers.Main) {
            // Only the service call runs on IO. The code after withContext resumes on Main, where
            // LiveData.value may be set directly.
            val result = withContext(Dispatchers.IO) {
                // The third argument, "3" here and "2" in loadUniversePlaylists, is the only
                // difference between the two list requests.
                lpmServiceImpl.getLists(1, "fr", "3", null, 100, 0)
            }
            // The success data is cast to PagingObjectOfLists and all of its items are published,
            // including an empty list. Any other data type would throw inside the coroutine.
            when (result) {
                is CallResult.Success -> themePlaylists.value = (result.data as PagingObjectOfLists).items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
    }

    fun loadUniversePlaylists() {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getLists(1, "fr", "2", null, 100, 0)
            }
            when (result) {
                is CallResult.Success -> universePlaylists.value = (result.data as PagingObjectOfLists).items
                is CallResult.Error -> {
                    // Unlike the theme load, this branch prints the stack trace before it
                    // publishes the error.
                    result.exception.printStackTrace()
                    errorLiveData.value = result.exception
                }
            }
        }
    }

    fun loadNews() {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getLists(5, "fr", null, null, 100, 0)
            }
            when (result) {
                is CallResult.Success -> {
                    // Only the first news list is kept; an empty result leaves the news unset.
                    (result.data as PagingObjectOfLists).items.firstOrNull()?.let { newsPlaylist.value = it }
                }
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
    }

    fun getNewsPlaylistResult() = newsPlaylist
    fun getNewsTracks() = newsTracks

    fun getThemePlaylists() = themePlaylists
    fun getUniversePlaylists() = universePlaylists

    fun loadTop15() {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getHits("16", 6)
            }
            when (result) {
                is CallResult.Success -> {
                    // Only the first returned list is used; an empty items list leaves it unset.
                    (result.data as PagingObjectOfLists).items.firstOrNull()?.let { top15Playlist.value = it }
                }
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
    }

    fun getTop15PlaylistResult() = top15Playlist
    fun getTop15Tracks() = top15Tracks

    /**
     * Fills top15Tracks, read through the getter above, for the list whose id the caller
     * passes.
     */
    fun loadTop15Tracks(id: Int) {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getTracksFromList(id, "fr", 0)
            }
            // The success data is cast to PagingObjectOfTracks. Its items replace any tracks shown
            // before, whichever list id was requested.
            when (result) {
                is CallResult.Success -> top15Tracks.value = (result.data as PagingObjectOfTracks).items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
    }

    /**
     * This makes the same request as loadTop15Tracks but publishes into newsTracks, so the two
     * track lists stay separate even when both use the same id.
     */
    fun loadNewsTracks(id: Int) {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                lpmServiceImpl.getTracksFromList(id, "fr", 0)
            }
            when (result) {
                is CallResult.Success -> newsTracks.value = (result.data as PagingObjectOfTracks).items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
    }

    /**
     * The ean is passed through as given, null included. A failure is ignored: contest keeps its
     * previous value and errorLiveData is not touched.
     */
    fun loadContest(ean: String?) {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                contestServiceImpl.getContests(ean, 0, 0)
            }
            // The LiveData type allows null, so a success can also replace a contest shown before
            // with null.
            when (result) {
                is CallResult.Success -> contest.value = (result.data as ContestsResult).currentContest
                is CallResult.Error -> {
                }
            }
        }
    }

    /**
     * ContestOpened is tracked only when a contest has been loaded. While contest is null, a click
     * from onContestClicked reports nothing.
     */
    fun openContest() {
        contest.value?.let {
            tracker.trackEvent(AnalyticsTracker.Event.ContestOpened(it), AnalyticsTracker.Screen.HOME)
        }
    }

    fun openNewsPlaylist() {
        // Nothing is tracked until loadNews has published a list.
        newsPlaylist.value?.let {
            tracker.trackEvent(AnalyticsTracker.Event.PlaylistOpened(it), AnalyticsTracker.Screen.HOME)
        }
    }

    fun trackLogin() {
        // The login button is reported as a Login event.
        tracker.trackEvent(AnalyticsTracker.Event.Login.INSTANCE, AnalyticsTracker.Screen.HOME)
    }

    fun openTop15Playlist() {
        // Nothing is tracked while top15Playlist is empty, for example after a hits response with
        // no items.
        top15Playlist.value?.let {
            tracker.trackEvent(AnalyticsTracker.Event.PlaylistOpened(it), AnalyticsTracker.Screen.HOME)
        }
    }
}
