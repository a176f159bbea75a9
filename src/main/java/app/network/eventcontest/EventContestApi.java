/*
 * Retrofit interface that returns the parsed event contest body directly, with no Response
 * wrapper.
 */
package app.network.eventcontest;

import fr.ralnelor.lpmservices.data.model.EventContest;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;

public interface EventContestApi {
    @GET("adictiz.json")
    Deferred<EventContest> getEvents();
}
