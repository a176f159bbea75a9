/*
 * Retrofit interface for the activation service. Each of its three calls POSTs one request object
 * as the body and returns a coroutine Deferred that wraps the whole Retrofit Response, so callers
 * can check the HTTP status before reading the parsed body.
 */
package app.network.activation;

import fr.ralnelor.lpmservices.data.model.ActivationCodeCheckRequest;
import fr.ralnelor.lpmservices.data.model.ActivationCodeDataRequest;
import fr.ralnelor.lpmservices.data.model.ActivationCodeResponse;
import fr.ralnelor.lpmservices.data.model.CheckActivationCodeResponse;
import fr.ralnelor.lpmservices.data.model.SerialNbLoginDataRequest;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActivationApi {
    @POST("DemanderCodeActivation")
    Deferred<Response<ActivationCodeResponse>> requestActivationCode(@Body ActivationCodeDataRequest activationCodeDataRequest);

    @POST("EstCodeActivationOk")
    Deferred<Response<CheckActivationCodeResponse>> checkActivationCode(@Body ActivationCodeCheckRequest activationCodeCheckRequest);

    /**
     * Serial-number login parses its reply into the same response type as the activation-code
     * check.
     */
    @POST("AuthentifierSimple")
    Deferred<Response<CheckActivationCodeResponse>> loginWithSerial(@Body SerialNbLoginDataRequest serialNbLoginDataRequest);
}
