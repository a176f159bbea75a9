/*
 * Resolves a Picasso instance from the Koin context of the given component, keyed by name, scope
 * and parameters, each time invoke runs. AddToPlaylistDialog wraps it in kotlin lazy with an empty
 * name and null scope and parameters, so the lookup happens only once, on the first use of the
 * image loader.
 */
package fr.ralnelor.ui.playlist;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.KoinContext;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImageLoaderProvider extends Lambda implements Function0 {
    public final org.koin.standalone.KoinComponent component;
    public final String name;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // The Koin context is fetched from the component at call time, not when the provider is
        // built.
        KoinContext koin = component.getKoin();
        String key = name;
        org.koin.core.scope.Scope requestQualifier = qualifier;
        Function0 requestParameters = parameters;
        return koin.instanceRegistry.resolve(new InstanceRequest(key, Reflection.getOrCreateKotlinClass(Picasso.class), requestQualifier, requestParameters));
    }

    public ImageLoaderProvider(org.koin.standalone.KoinComponent component, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
