/*
 * Gives CurrentPlaylistActivity its analytics tracker on first use. The activity's lazy calls
 * invoke once, and invoke asks the Koin container reached from the captured component for an
 * AnalyticsTracker, passing the stored name, scope and parameter supplier unchanged.
 */
package fr.ralnelor.ui.player;

import android.content.ComponentCallbacks;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the AnalyticsTracker from the dependency container when first needed.
public final class PlaylistTrackerProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;
    public final String name;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    public PlaylistTrackerProvider(ComponentCallbacks callbacks, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The result is typed Object, so callers cast it, as trackerOf and onCreate do.
        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(callbacks).instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(name, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }
}
