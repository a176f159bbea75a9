package app.network.adictiz;

import fr.ralnelor.lpmservices.data.model.EventContest;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;

/**
 * Fetches one static JSON file that describes the event contests.
 */
public interface AdictizApi {
    @GET("adictiz.json")
    Deferred<EventContest> getEvents();
}
