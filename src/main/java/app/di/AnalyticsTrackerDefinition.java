package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AnalyticsTrackerDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Wraps the registered analytics instance in a tracker; it needs the analytics definition
     * registered first.
     */
    @Override
    public Object invoke(Object parameters) {
        f.a.c.a.a module = this.module;
        f.a.a.e.b emptyParameters = f.a.a.e.b.o;
        f.a.a.a.a resolver = module.f.a;
        KClass analyticsClass = Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class);
        FirebaseAnalytics analytics =
                (FirebaseAnalytics) resolver.a(new f.a.a.a.h_2("", analyticsClass, null, emptyParameters));
        return new AnalyticsTracker(analytics);
    }

    public AnalyticsTrackerDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
