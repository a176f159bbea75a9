package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Remote config settings block; it sets the settings field b to 0.
 */
public final class RemoteConfigDefaults extends Lambda implements Function1 {
    public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();

    public RemoteConfigDefaults() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        FirebaseRemoteConfigSettings.Builder lovelySettings = (FirebaseRemoteConfigSettings.Builder) obj;
        Intrinsics.checkNotNullParameter(lovelySettings, "$this$remoteConfigSettings");
        lovelySettings.setMinimumFetchIntervalInSeconds(0L);
        return Unit.INSTANCE;
    }
}
