package app.auth.network;

import android.app.Application;
import android.content.Context;

import app.auth.token.TokenValidator;

import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Runs on every request and attaches a bearer token when one can be found or fetched.
 */
public final class OAuthRequestInterceptor implements Interceptor {
    public final OAuthServiceImpl oAuthServiceImpl;
    public final Application context;

    /**
     * Intercept every request
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request newRequest = chain.request();
        HttpUrl url = newRequest.url();

        // 1. Check if there is a valid token saved in store, otherwise ask for a new one
        String accessToken = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                .getString("access_token", "");
        Objects.requireNonNull(accessToken);
        boolean hasToken = true;
        // An invalid or empty stored token triggers a synchronous fetch on the calling thread
        // before the request proceeds.
        if (!TokenValidator.INSTANCE.isValid(context, accessToken)) {
            accessToken = oAuthServiceImpl.getNewAccessToken();

            // No new available token: the request goes without authorization header
            if (accessToken.isEmpty()) {
                Timber.e("OAuthRequestInterceptor : No access token found !");
                hasToken = false;
            }
        }

        // 3. Add authorization header to the request with given token
        Request.Builder requestBuilder = newRequest.newBuilder();
        if (hasToken) {
            // Example: token "abc" gives the header value "Bearer abc".
            String authorization = "Bearer " + accessToken;
            requestBuilder.header("Authorization", authorization);
        }
        // The URL is set back unchanged, so only the header differs from the incoming request.
        requestBuilder.url(url);

        newRequest = requestBuilder.build();

        return chain.proceed(newRequest);
    }

    public OAuthRequestInterceptor(OAuthServiceImpl oAuthServiceImpl, Application context) {
        this.oAuthServiceImpl = oAuthServiceImpl;
        this.context = context;
    }
}
