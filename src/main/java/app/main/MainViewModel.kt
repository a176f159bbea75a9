/*
 * Loads the current event contest through EventContestRepository on the IO dispatcher and
 * publishes it to eventContestLiveData on the main thread.
 */
package app.main

import androidx.lifecycle.MutableLiveData
import app.network.adictiz.EventContestRepository
import app.player.base.BaseViewModel
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.EventContest
import fr.ralnelor.lpmservices.data.model.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(private val eventContestServiceImpl: EventContestRepository) : BaseViewModel() {

    val openContestTabLiveData = MutableLiveData<Boolean>()
    val eventContestLiveData = MutableLiveData<EventContest>()
    val playlistLiveData = MutableLiveData<Playlist>()

    fun loadEventContest() {
        // The job is recorded in jobs, the same way as in the login steps.
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                eventContestServiceImpl.getEventContest()
            }
            if (result is CallResult.Success) {
                eventContestLiveData.value = result.data
            } else if (result is CallResult.Error) {
                // A failure is only printed and is not sent to errorLiveData, so observers receive
                // neither a contest nor an error.
                result.exception.printStackTrace()
            }
        }
        jobs += job
    }
}
