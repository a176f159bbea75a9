/*
 * Koin lambda that wraps a FirebaseAnalytics instance in a new AnalyticsTracker. It resolves the
 * FirebaseAnalytics instance from the module's registry by empty name and class.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AnalyticsTrackerDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        org.koin.dsl.context.ModuleDefinition module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        org.koin.core.instance.InstanceRegistry resolver = module.koinContext.instanceRegistry;
        KClass analyticsClass = Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class);
        FirebaseAnalytics analytics =
                (FirebaseAnalytics) resolver.resolve(new org.koin.core.instance.InstanceRequest("", analyticsClass, null, emptyParameters));
        return new AnalyticsTracker(analytics);
    }

    /**
     * Keeps the module for lookups made later in invoke.
     */
    public AnalyticsTrackerDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
