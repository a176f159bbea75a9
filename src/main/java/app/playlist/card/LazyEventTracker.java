/*
 * Acts as a no-argument function that, when invoked, asks the component's container registry for
 * an AnalyticsTracker matching the stored name, scope and parameter supplier.
 */
package app.playlist.card;

import app.analytics.AnalyticsTracker;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.KoinContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the analytics tracker from the component's container on first access
public final class LazyEventTracker extends Lambda implements Function0 {
    public final org.koin.standalone.KoinComponent component;
    public final String name;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        KoinContext container = component.getKoin();
        // Each call builds a new request and resolves again, so reuse of one tracker depends on
        // the caller's Lazy wrapper.
        return container.instanceRegistry.resolve(new InstanceRequest(name, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }

    public LazyEventTracker(org.koin.standalone.KoinComponent component, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
