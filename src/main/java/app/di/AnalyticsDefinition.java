package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsDefinition extends Lambda implements Function1 {
    public final f.a.c.a.a module;

    /**
     * Builds the analytics instance from the application held by the module.
     */
    @Override
    public Object invoke(Object parameters) {
        return FirebaseAnalytics.getInstance(q.b.a(this.module));
    }

    public AnalyticsDefinition(f.a.c.a.a module) {
        super(1);
        this.module = module;
    }
}
