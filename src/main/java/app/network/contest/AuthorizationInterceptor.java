/*
 * Intercepts every request on its client and rebuilds it with an added HTTP Basic Authorization
 * header. The URL, method, body and tags are copied from the original request. The credentials are
 * encoded in ISO-8859-1, and the rebuilt request is passed down the chain.
 */
package app.network.contest;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

public final class AuthorizationInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request originalRequest = realChain.request();
        HttpUrl url = originalRequest.url();
        String method = originalRequest.method();
        RequestBody body = originalRequest.body();
        // The tags are copied into a mutable map, or a new empty one, and then frozen again with
        // toImmutableMap for the rebuilt Request.
        Map map = originalRequest.getTags$okhttp().isEmpty() ? new LinkedHashMap() : kotlin.collections.MapsKt.toMutableMap(originalRequest.getTags$okhttp());
        Headers.Builder headersBuilder = originalRequest.headers().newBuilder();
        Charset charset = StandardCharsets.ISO_8859_1;
        // Basic authentication for the contest service
        String credentials = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD", charset);
        // add appends rather than replaces, so a request that already carries an Authorization
        // header ends up with two.
        headersBuilder.add("Authorization", credentials);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        // proceed sends the rebuilt request, not the original, so the new header reaches the
        // server.
        return realChain.proceed(new Request(url, method, headers, body, Util.toImmutableMap(map)));
    }
}
