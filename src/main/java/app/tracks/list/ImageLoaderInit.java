package app.tracks.list;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves the image loader from Koin.
 */
public final class ImageLoaderInit extends kotlin.jvm.internal.Lambda implements Function0 {

    public final f.a.f.a koinComponent;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final Function0 parameters;

    public ImageLoaderInit(f.a.f.a koinComponent, String name, f.a.a.h.a qualifier, Function0 parameters) {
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
        f.a.a.c koin = koinComponent.d();
        Object imageLoader = koin.a.a(new f.a.a.a.h_2(name, Reflection.getOrCreateKotlinClass(Picasso.class), qualifier, parameters));

        return imageLoader;
    }
}
