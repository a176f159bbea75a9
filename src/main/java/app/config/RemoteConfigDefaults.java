/*
 * Function object that takes a FirebaseRemoteConfigSettings.Builder, changes it in place and
 * returns Unit; it holds no state, so the shared INSTANCE can be reused.
 */
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Remote config settings block; it sets the minimum fetch interval to 0 seconds.
 */
public final class RemoteConfigDefaults extends Lambda implements Function1 {
    public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();

    public RemoteConfigDefaults() {
        // Arity 1 matches the single builder argument of invoke.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument passes this cast and is then rejected by the check below; an argument of
        // any other type fails here with ClassCastException.
        FirebaseRemoteConfigSettings.Builder settings = (FirebaseRemoteConfigSettings.Builder) obj;
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        settings.setMinimumFetchIntervalInSeconds(0L);
        return Unit.INSTANCE;
    }
}
