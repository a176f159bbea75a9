/*
 * Runs a suspending API call and turns any Exception it throws into CallResult.Error, so callers
 * always get a result.
 */
package app.remote

import fr.ralnelor.lpmservices.data.model.CallResult

object ApiCall{

    suspend fun <T : Any> executeCall(apiCall: suspend () -> CallResult<T>): CallResult<T> {

        var result: CallResult<T>

        try {

            result = apiCall.invoke()

        } catch (e: Exception) {

            result = CallResult.Error(e)
        }

        return result
    }
}
