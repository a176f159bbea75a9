/*
 * Koin lambda that returns the FirebaseAnalytics instance for the Android Application held by the
 * module's Koin context. The module is stored so that this lookup happens only when invoke runs.
 */
package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsDefinition extends Lambda implements Function1 {
    public final org.koin.dsl.context.ModuleDefinition module;

    @Override
    public Object invoke(Object parameters) {
        return FirebaseAnalytics.getInstance(org.koin.android.ext.koin.ModuleDefinitionExtKt.androidApplication(this.module));
    }

    public AnalyticsDefinition(org.koin.dsl.context.ModuleDefinition module) {
        super(1);
        this.module = module;
    }
}
