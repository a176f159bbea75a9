/*
 * Builds a request for AnalyticsTracker from the stored key, scope and parameter supplier, and
 * passes it to the component's Koin instance registry each time invoke runs. Wrapping it in
 * kotlin.lazy, as PlayerViewModel does, limits the lookup to one call.
 */
package fr.ralnelor.ui.player;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.KoinContext;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the analytics tracker lazily from the dependency container.
public final class PlayerTrackerProvider extends Lambda implements Function0 {
    public final org.koin.standalone.KoinComponent component;
    public final String key;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // Koin is fetched through the component at call time, not at construction.
        KoinContext koin = component.getKoin();
        return koin.instanceRegistry.resolve(new InstanceRequest(key, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }

    public PlayerTrackerProvider(org.koin.standalone.KoinComponent component, String key, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
