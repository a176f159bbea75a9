/*
 * Wraps the contest API's two calls, listing contests and sending a participation, into CallResult
 * values. Each method awaits the deferred response inside executeCall. A thrown exception
 * therefore becomes CallResult.Error. A non-successful HTTP response becomes an Error whose
 * IOException carries the raw response message.
 */
package app.network.contest

import app.remote.ApiCall.executeCall
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.ContestsResult
import java.io.IOException

class ContestServiceImpl(private val contestService: ContestApi){

    suspend fun getContests(msisdn:String?,indexStart:Int, contestCount:Int) : CallResult<ContestsResult> {

        return executeCall {
            // The service takes indexStart and contestCount before msisdn, unlike this method's
            // parameter order.
            val result =  contestService.getContests(indexStart,contestCount,msisdn).await()

            if (result.isSuccessful) {
                // The body is cast to ContestsResult. A null body makes the cast throw, and
                // executeCall then returns that exception as an Error.
                CallResult.Success(result.body() as ContestsResult)
            } else {
                CallResult.Error(IOException(result.raw().message))
            }

        }
    }

    suspend fun sendAnswer(msisdn: String, contestId:String,mail: String, zipCode: String, answer1:Int, answer2: Int, answer3: Int) : CallResult<ContestsResult>{
        return executeCall {

            // The participation reply is parsed into the same ContestsResult type as the contest
            // list.
            val result =  contestService.participateInContest(msisdn, contestId,mail,zipCode,answer1,answer2,answer3).await()

            if (result.isSuccessful) {
                CallResult.Success(result.body() as ContestsResult)
            } else {
                CallResult.Error(IOException(result.raw().message))
            }


        }
    }
}
