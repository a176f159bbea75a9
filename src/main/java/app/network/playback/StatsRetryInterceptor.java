/*
 * Prepares each stats upload before sending it. It adds a Bearer token, renewing it through the
 * OAuth service when the stored one fails validation, and a User-agent header. It then tops up a
 * retry payload kept in preferences with the newest locally stored stats, up to 100 items, and
 * saves both lists back. Finally it appends the retry items to the JSON body of the outgoing
 * request. The shared state is the DEFAULT_OAUTH access_token and the PreferenceStorage stats and
 * stats_retry_payload entries.
 */
package app.network.playback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.auth.network.OAuthServiceImpl;
import app.auth.token.TokenValidator;
import app.storage.BcdStatsTypeToken;
import app.storage.PreferenceStorage;

import com.google.gson.Gson;

import fr.ralnelor.lpmservices.data.model.BcdStats;
import fr.ralnelor.lpmservices.data.model.BcdStatsItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import timber.log.Timber;

public final class StatsRetryInterceptor implements Interceptor {
    /**
     * Used for every preference read and write in intercept and for token validation.
     */
    public final Context context;
    /**
     * Used only when the stored token fails validation, to get a fresh access token.
     */
    public final OAuthServiceImpl oAuthService;

    public StatsRetryInterceptor(OAuthServiceImpl oAuthServiceImpl, Context context) {
        this.oAuthService = oAuthServiceImpl;
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        BcdStats statsToRetry;
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request originalRequest = realChain.request();
        HttpUrl httpUrl = originalRequest.url();
        Request.Builder builder = new Request.Builder(originalRequest);
        builder.url(httpUrl);
        String bodyContent = "";
        // A missing token reads as the empty string, which is then checked by TokenValidator.
        String token = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("access_token", "");
        Objects.requireNonNull(token);
        boolean isValid = TokenValidator.INSTANCE.isValid(context, token);
        if (!isValid) {
            // If renewal returns an empty string, no Authorization header is added and the request
            // still goes out without it.
            token = oAuthService.getNewAccessToken();
            if (token.length() > 0) {
                builder.addHeader("Authorization", "Bearer " + token);
            } else {
                Timber.e("OAuthRequestInterceptor : No access token found !");
            }
        } else {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        builder.addHeader("User-agent", "LPM/4.3.0 (" + Build.MODEL + " / Android: " + Build.VERSION.RELEASE + ')');
        SharedPreferences sharedPreferences = PreferenceStorage.getPreferences(context);
        String retryPayloadJson = PreferenceStorage.getPreferences(context).getString("stats_retry_payload", "");
        Objects.requireNonNull(retryPayloadJson);
        // If no payload has been stored, it starts as an empty item list.
        if (retryPayloadJson.length() == 0) {
            statsToRetry = new BcdStats(new ArrayList<BcdStatsItem>());
        } else {
            Type type = new BcdStatsTypeToken().getType();
            try {
                Object parsedStats = new Gson().fromJson(retryPayloadJson, type);
                Objects.requireNonNull(parsedStats);
                statsToRetry = (BcdStats) parsedStats;
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("Can't retrieve stats retry payload object from the given json");
                statsToRetry = new BcdStats();
            }
        }
        // Fill the retry payload with up to 100 of the most recent locally stored stats
        if (statsToRetry.getItems().isEmpty() || statsToRetry.getItems().size() < 100) {
            BcdStats localStats = PreferenceStorage.getStats(context);
            statsToRetry.getItems().addAll(CollectionsKt.takeLast(localStats.getItems(), 100 - statsToRetry.getItems().size()));
            // removeAll matches by equals, so any stored entry equal to a moved item is dropped as
            // well, not only the copied ones.
            localStats.getItems().removeAll(statsToRetry.getItems());
            Timber.v("Stats updated size: " + localStats.getItems().size());
            PreferenceStorage.saveStats(context, localStats);
            // apply writes asynchronously. This method only ever writes stats_retry_payload and
            // never clears it.
            sharedPreferences.edit().putString("stats_retry_payload", new Gson().toJson(statsToRetry)).apply();
        }
        Timber.v("Stats retry payload size: " + statsToRetry.getItems().size());
        // The body is rewritten only when there are items to retry, otherwise the request goes out
        // unchanged apart from its headers.
        if (!statsToRetry.getItems().isEmpty()) {
            Gson gson = new Gson();
            RequestBody body = originalRequest.body();
            try {
                // The original body is serialized into a buffer and read back as UTF-8 JSON. A
                // read failure is logged and bodyContent stays "".
                Buffer buffer = new Buffer();
                if (body != null) {
                    body.writeTo(buffer);
                    bodyContent = buffer.readUtf8();
                }
            } catch (IOException e) {
                Timber.e("Can't read the body");
            }
            BcdStats originalBodyStats = (BcdStats) gson.fromJson(bodyContent, new StatsTypeToken().getType());
            // The retry items are appended after the request's own items.
            originalBodyStats.getItems().addAll(statsToRetry.getItems());
            // A new body is built only if the request had one. It keeps the original content type
            // and forces the POST method.
            if (body != null) {
                MediaType contentType = body.contentType();
                String json = gson.toJson(originalBodyStats);
                RequestBody translatedBody = RequestBody.Companion.create(contentType, json);
                builder.method("POST", translatedBody);
            }
        }
        // The built request carries the added headers and any merged stats.
        return realChain.proceed(builder.build());
    }
}
