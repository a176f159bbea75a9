/*
 * Retrofit interface for contest listing and contest entry. Every argument goes in the query
 * string, including those of the POST call, and both calls return Deferred Response wrappers of
 * ContestsResult.
 */
package app.network.contest;

import fr.ralnelor.lpmservices.data.model.ContestsResult;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ContestApi {
    /**
     * Paging starts at indexStart and asks for contestCount entries.
     */
    @GET("listeconcours/")
    Deferred<Response<ContestsResult>> getContests(@Query("indexStart") int indexStart, @Query("contestCount") int contestCount, @Query("msisdn") String msisdn);

    /**
     * The POST sends no body, and the three answers are sent as integer query values.
     */
    @POST("participationconcours/")
    Deferred<Response<ContestsResult>> participateInContest(@Query("msisdn") String msisdn, @Query("contestId") String contestId, @Query("mail") String mail, @Query("zipCode") String zipCode, @Query("answer1") int answer1, @Query("answer2") int answer2, @Query("answer3") int answer3);
}
