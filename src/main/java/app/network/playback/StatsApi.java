/*
 * Retrofit interface that POSTs a BcdStats batch as the body to the stats endpoint and gets back a
 * Response wrapping a Boolean.
 */
package app.network.playback;

import fr.ralnelor.lpmservices.data.model.BcdStats;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatsApi {
    @POST("stats")
    Deferred<Response<Boolean>> sendStats(@Body BcdStats bcdStats);
}
