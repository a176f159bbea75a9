/*
 * Fetches the event contest through EventContestApi inside ApiCall.executeCall; the awaited result
 * becomes Success directly, with no status check.
 */
package app.network.adictiz

import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.EventContest

import app.network.eventcontest.EventContestApi
import app.remote.ApiCall

class EventContestRepository(private val contestService: EventContestApi) {

    suspend fun getEventContest(): CallResult<EventContest> = ApiCall.executeCall {
        val events = contestService.getEvents().await()
        CallResult.Success(events)
    }
}
