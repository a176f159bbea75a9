/*
 * Follows the same resolver pattern as the tracker, but requests a Picasso instance: invoking it
 * reaches the component's container and resolves by name, scope and parameter supplier.
 */
package app.playlist.card;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.KoinContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the injected dependency from the component's container on first access
public final class LazyImageLoader extends Lambda implements Function0 {
    public final org.koin.standalone.KoinComponent component;
    public final String name;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        KoinContext container = component.getKoin();
        // The Picasso Kotlin class is the lookup key; the result comes back as Object, so callers
        // must cast it.
        return container.instanceRegistry.resolve(new InstanceRequest(name, Reflection.getOrCreateKotlinClass(com.squareup.picasso.Picasso.class), qualifier, parameters));
    }

    public LazyImageLoader(org.koin.standalone.KoinComponent component, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
