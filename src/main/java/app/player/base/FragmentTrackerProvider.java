/*
 * Lazy initialiser that fetches an AnalyticsTracker from the Koin instance attached to its owner.
 * It uses the stored name, scope and parameters each time invoke runs.
 */
package app.player.base;

import android.content.ComponentCallbacks;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FragmentTrackerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;
    public final String name;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // BaseFragment wraps this in LazyKt.lazy, so the lookup runs on first access rather than
        // in the fragment's constructor.
        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(owner).instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(name, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }

    public FragmentTrackerProvider(ComponentCallbacks owner, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
