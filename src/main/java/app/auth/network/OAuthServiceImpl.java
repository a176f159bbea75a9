package app.auth.network;

import android.content.Context;
import android.content.SharedPreferences;

import fr.ralnelor.auth.data.model.AuthToken;

import retrofit2.Response;
import retrofit2.Retrofit;
import timber.log.Timber;

/**
 * Obtains an access token for the signed-in login (or the guest login "null") through AuthApi and
 * keeps it, with the login as user id, in the DEFAULT_OAUTH preferences the app reads.
 */
public final class OAuthServiceImpl {
    private final AuthApi authApi;
    private final Context context;

    public OAuthServiceImpl(Retrofit retrofit, Context context) {
        // The API proxy is created once per instance from the Retrofit given here.
        this.authApi = retrofit.create(AuthApi.class);
        this.context = context;
    }

    /**
     * Called synchronously on OkHttp's thread; "" when no token could be obtained.
     */
    public final String getNewAccessToken() {
        SharedPreferences preferences = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE);
        // With no stored login, the string "null" is sent and, on success, stored as the user id.
        String login = preferences.getString("user_login", "null");
        try {
            Response<AuthToken> response = authApi.login(login, "").execute();
            AuthToken token = response.body();
            if (response.isSuccessful() && token != null) {
                // apply() writes in the background, so the token is returned before it reaches
                // disk.
                preferences.edit().putString("access_token", token.getAccess_token()).putString("user_id", login).apply();
                return token.getAccess_token();
            }
            // An unsuccessful or bodyless response is logged with its status code and ends with
            // "".
            Timber.e("Token request refused: %d", response.code());
        } catch (Exception e) {
            Timber.e(e, "Token request failed");
        }
        return "";
    }
}
