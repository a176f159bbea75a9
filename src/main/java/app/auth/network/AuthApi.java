package app.auth.network;

import fr.ralnelor.auth.data.model.AuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both calls post form fields to the same token endpoint; they differ only in the extra
 * Authorization header.
 */
public interface AuthApi {

    /**
     * @return the access token
     */
    @FormUrlEncoded
    @POST("/api/token")
    Call<AuthToken> loginWithAuthorization(
            @Header("Authorization") String authorization,
            @Field("login") String login,
            @Field("password") String password);

    /**
     * Login with username & password in the request body
     * @return the access token
     */
    @FormUrlEncoded
    @POST("/api/token")
    Call<AuthToken> login(@Field("login") String login, @Field("password") String password);
}
