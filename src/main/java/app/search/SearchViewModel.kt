/*
 * Backs a search screen by running catalog queries for tracks, albums, artists and child
 * categories and publishing each result list through its own LiveData. Each query starts a
 * coroutine on the main dispatcher, makes the service call on the IO dispatcher, then writes
 * either the items or the error back on the main thread. Each query also registers its job with
 * the base view model. updateEmptyState merges the three result lists into one flag, so it has to
 * run after those lists change. The submit methods only send analytics events tagged with the
 * current keyword.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker.Event
import app.analytics.AnalyticsTracker.Screen
import app.player.base.AbstractPlayerViewModel
import app.playback.PlayerManager
import fr.ralnelor.lpmservices.data.service.lpm.LPMServiceImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.ralnelor.lpmservices.data.model.Album
import fr.ralnelor.lpmservices.data.model.Artist
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.Category
import fr.ralnelor.lpmservices.data.model.PagingObjectOfAlbums
import fr.ralnelor.lpmservices.data.model.PagingObjectOfArtists
import fr.ralnelor.lpmservices.data.model.PagingObjectOfCategories
import fr.ralnelor.lpmservices.data.model.PagingObjectOfTracks
import fr.ralnelor.lpmservices.data.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class SearchViewModel(
        private val service: LPMServiceImpl,
        playerManager: PlayerManager
) : AbstractPlayerViewModel(playerManager), KoinComponent {

    /**
     * Resolved lazily through Koin on first access instead of being passed to the constructor.
     */
    private val analyticsTracker by inject<AnalyticsTracker>()

    val categories = MutableLiveData<List<Category>>()
    val artists = MutableLiveData<List<Artist>>()
    val albums = MutableLiveData<List<Album>>()
    val tracks = MutableLiveData<List<Track>>()

    val isEmpty = MutableLiveData<Boolean>()

    val keyword = MutableLiveData<String>()
    /**
     * Exposes the very same LiveData instance as isEmpty, not a copy.
     */
    val empty get() = isEmpty
    /**
     * Records an empty-keyword search event only; no query is started.
     */
    fun prepareSearch() = submitEmptySearch()

    fun searchTracks(keyword: String) {
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                // Requests a single page: limit 20, offset 0.
                service.searchForTracks(keyword, 20, 0)
            }

            // Success replaces the whole list; an error leaves the previous list untouched and
            // reports through errorLiveData instead.
            when (result) {
                is CallResult.Success -> tracks.value = result.data.items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
        // Registered so the base view model can manage the running job
        jobs.add(job)
    }

    fun searchAlbums(keyword: String) {
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                service.searchAlbumCatalog(keyword, 20, 0)
            }

            when (result) {
                is CallResult.Success -> albums.value = result.data.items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
        jobs.add(job)
    }

    fun updateEmptyState() {
        // A list that has never been set counts as zero. For example, null albums, 2 artists and 0
        // tracks sum to 2, giving false. Categories are not part of the count.
        val albumCount = albums.value?.size ?: 0
        val artistCount = artists.value?.size ?: 0
        val trackCount = tracks.value?.size ?: 0
        isEmpty.value = albumCount + artistCount + trackCount == 0
    }

    fun searchArtists(keyword: String) {
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                service.searchForArtists(keyword, 20, 0)
            }

            when (result) {
                is CallResult.Success -> artists.value = result.data.items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
        jobs.add(job)
    }

    fun loadCategories() {
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                // Uses fixed arguments, so only the first 20 child categories from offset 0 are
                // loaded.
                service.getChildCategories(1, "fr", 20, 0)
            }

            when (result) {
                is CallResult.Success -> categories.value = result.data.items
                is CallResult.Error -> errorLiveData.value = result.exception
            }
        }
        jobs.add(job)
    }

    fun onTrackClicked(position: Int) {
        try {
            // An empty or null list returns early. An out-of-range position or a null keyword
            // throws inside the try instead, and is only printed and recorded to Crashlytics, so
            // the click is dropped.
            if (tracks.value.isNullOrEmpty()) return
            // Passes the whole current list plus the clicked index, not just the one track.
            prepareTracks(tracks.value!![position].id, keyword.value!!, tracks.value!!, position)
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun submitAlbumSearch() {
        // Nothing is tracked while the keyword is null.
        keyword.value?.let {
            analyticsTracker.trackEvent(
                    Event.SearchAlbum(it),
                    Screen.SEARCH_AUTOCOMPLETE
            )
        }
    }

    fun submitTrackSearch() {
        keyword.value?.let {
            analyticsTracker.trackEvent(
                    Event.SearchTrack(it),
                    Screen.SEARCH_AUTOCOMPLETE
            )
        }
    }

    fun submitArtistSearch() {
        keyword.value?.let {
            analyticsTracker.trackEvent(
                    Event.SearchArtist(it),
                    Screen.SEARCH_AUTOCOMPLETE
            )
        }
    }

    fun submitEmptySearch() {
        // Always sends an empty keyword under the SEARCH screen, whereas the other submit methods
        // use SEARCH_AUTOCOMPLETE.
        analyticsTracker.trackEvent(Event.Search(""), Screen.SEARCH)
    }
}
