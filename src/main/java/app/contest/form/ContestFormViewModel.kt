/*
 * Holds the state of a contest quiz shared by all of its pages: the contest, the chosen answer
 * index for each of three questions, and the events that move between pages. answerQuestion sends
 * the answers with the user's contact details over the network off the main thread. On success it
 * records an analytics event and posts contestSubmittedEvent; on error it posts the exception to
 * errorLiveData.
 */
package app.contest.form

import app.analytics.AnalyticsTracker
import app.player.base.BaseViewModel
import app.network.contest.ContestServiceImpl
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.Contest
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class ContestFormViewModel(private val contestServiceImpl: ContestServiceImpl): BaseViewModel(), KoinComponent {

    val tracker: AnalyticsTracker by inject()

    /**
     * Must be assigned before the pages read it or a submission succeeds, since accessing an unset
     * lateinit property throws.
     */
    lateinit var contest: Contest

    private val contestSubmittedEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * One slot for each of three questions; -1 means unanswered, while 0 to 2 give the radio line
     * chosen on that page.
     */
    var answers: Array<Int> = arrayOf(-1, -1, -1)

    val nextPageEvent: MutableLiveData<Boolean> = MutableLiveData()
    val previousPageEvent: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Hands out the private MutableLiveData itself, so callers can both observe it and post to it.
     */
    fun getContestSubmittedEvent() = contestSubmittedEvent

    fun answerQuestion(phoneNumber: String, contestId: String, email: String, postalCode: String, firstAnswer: Int,
                       secondAnswer: Int, thirdAnswer: Int) {
        // Started on the main dispatcher. The network call hops to IO through withContext, and the
        // result is handled back on the main dispatcher.
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                // Answers are sent 1-based: index 0 becomes 1, 2 becomes 3, and an unanswered -1
                // becomes 0.
                contestServiceImpl.sendAnswer(phoneNumber, contestId, email, postalCode, firstAnswer + 1, secondAnswer + 1, thirdAnswer + 1)
            }
            when(result) {
                is CallResult.Success -> {
                    tracker.trackEvent(AnalyticsTracker.Event.ContestEnd(contest), AnalyticsTracker.Screen.CONTEST)
                    contestSubmittedEvent.postValue(true)
                }
                is CallResult.Error ->  errorLiveData.postValue(result.exception)
            }
        }
        // The job is added to the jobs list held by the base view model.
        jobs.add(job)
    }
}
