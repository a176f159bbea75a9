/*
 * Sends playback statistics through StatsApi inside ApiCall.executeCall.
 */
package app.network.playback

import fr.ralnelor.lpmservices.data.model.BcdStats
import fr.ralnelor.lpmservices.data.model.CallResult

import app.remote.ApiCall

import java.io.IOException

class StatsRepository(private val statsService: StatsApi) {

    suspend fun postStats(stats: BcdStats): CallResult<Boolean> = ApiCall.executeCall {
        val response = statsService.sendStats(stats).await()
        // Only the status matters: the response body is ignored, success is reported as true, and
        // failures carry the HTTP status message.
        if (response.isSuccessful) {
            CallResult.Success(true)
        } else {
            CallResult.Error(IOException(response.raw().message))
        }
    }
}
