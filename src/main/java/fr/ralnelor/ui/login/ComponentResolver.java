/*
 * Deferred Koin lookup: the constructor captures a component, a name, a scope and a parameter
 * supplier. invoke builds an InstanceRequest for AnalyticsTracker from them and passes it to the
 * Koin instance registry reached through the component. Wrapping it in a Kotlin lazy makes the
 * lookup run on first read.
 */
package fr.ralnelor.ui.login;

import android.content.ComponentCallbacks;

import app.analytics.AnalyticsTracker;

import org.koin.core.instance.InstanceRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/** Resolves an AnalyticsTracker instance for the given component. */
public final class ComponentResolver extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    public final String name;

    public final org.koin.core.scope.Scope qualifier;

    public final Function0 parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        String s = this.name;
        org.koin.core.scope.Scope qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Each call performs a fresh registry lookup; any caching comes only from a wrapping lazy.
        return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(callbacks).instanceRegistry.resolve(new InstanceRequest(s, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }

    public ComponentResolver(ComponentCallbacks callbacks, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
