package app.tracks.list;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves the image loader from Koin.
 */
public final class ImageLoaderInit extends kotlin.jvm.internal.Lambda implements Function0 {

    /**
     * These four values are fixed at construction and form the same lookup on every invoke.
     */
    public final org.koin.standalone.KoinComponent koinComponent;
    public final String name;
    public final org.koin.core.scope.Scope qualifier;
    public final Function0 parameters;

    public ImageLoaderInit(org.koin.standalone.KoinComponent koinComponent, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
        // Zero is the arity of invoke, which takes no arguments.
        super(0);
        this.koinComponent = koinComponent;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Each call asks Koin again for the Picasso binding with the stored name, qualifier and
     * parameters; any caching is up to the wrapping lazy holder.
     */
    @Override
    public final Object invoke() {
        // The container is read from the component at call time.
        org.koin.core.KoinContext koin = koinComponent.getKoin();
        Object imageLoader = koin.instanceRegistry.resolve(new org.koin.core.instance.InstanceRequest(name, Reflection.getOrCreateKotlinClass(Picasso.class), qualifier, parameters));

        return imageLoader;
    }
}
