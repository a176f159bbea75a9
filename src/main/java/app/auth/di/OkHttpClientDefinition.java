/*
 * Koin lambda that ignores its parameters and returns a new client from
 * NetworkModule.getHttpClient.
 */
package app.auth.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OkHttpClientDefinition extends Lambda implements Function1 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public Object invoke(Object parameters) {
        return NetworkModule.getHttpClient();
    }

    public OkHttpClientDefinition() {
        super(1);
    }
}
