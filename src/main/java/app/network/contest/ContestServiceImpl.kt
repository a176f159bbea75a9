package app.network.contest

import app.remote.ApiCall.executeCall
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.ContestsResult
import java.io.IOException

class ContestServiceImpl(private val contestService: ContestApi){

    suspend fun getContests(contestId:String?,skip:Int, next:Int) : CallResult<ContestsResult> {

        return executeCall {
            // The service takes skip and next before contestId, unlike this method's parameter
            // order.
            val result =  contestService.getContests(skip,next,contestId).await()

            // An unsuccessful response becomes an IOException error, which executeCall passes
            // through unchanged.
            if (result.isSuccessful) {
                CallResult.Success(result.body() as ContestsResult)
            } else {
                CallResult.Error(IOException(result.raw().message))
            }

        } as CallResult<ContestsResult>
    }

    suspend fun sendAnswer(contestId: String, publicId:String,questionId: String, answer: String, state:Int, rank: Int, score: Int) : CallResult<ContestsResult>{
        // A failed call and an exception thrown while calling both reach the caller as
        // CallResult.Error.
        return executeCall {

            val result =  contestService.participateInContest(contestId, publicId,questionId,answer,state,rank,score).await()

            if (result.isSuccessful) {
                CallResult.Success(result.body() as ContestsResult)
            } else {
                CallResult.Error(IOException(result.raw().message))
            }


        } as CallResult<ContestsResult>
    }
}
