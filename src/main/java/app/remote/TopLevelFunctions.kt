package app.remote

import fr.ralnelor.lpmservices.data.model.CallResult

/** The safeApiCall that SafeApiCallContinuation resumes: the same call as ApiCall.executeCall. */
object TopLevelFunctions {

    /**
     * Delegates directly, so any change to ApiCall.executeCall applies here too.
     */
    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> CallResult<T>): CallResult<T> = ApiCall.executeCall(apiCall)
}
