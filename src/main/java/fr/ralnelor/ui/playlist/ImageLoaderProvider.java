package fr.ralnelor.ui.playlist;

import f.a.a.a.h_2;
import f.a.a.c;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves the image loader instance from the component's container on each call to a().
 */
public final class ImageLoaderProvider extends Lambda implements Function0 {
    public final f.a.f.a component;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        c koin = component.d();
        String key = name;
        f.a.a.h.a requestQualifier = qualifier;
        Function0 requestParameters = parameters;
        // The lookup is keyed by type together with the given name, qualifier and parameters.
        return koin.a.a(new h_2(key, Reflection.getOrCreateKotlinClass(Picasso.class), requestQualifier, requestParameters));
    }

    public ImageLoaderProvider(f.a.f.a component, String name, f.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
