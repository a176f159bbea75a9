package fr.ralnelor.ui.playlist;

import f.a.a.a.h_2;
import f.a.a.c;

import i.h.a.v;

import n.q.b.a;
import n.q.c.i_2;
import n.q.c.r_2;

/**
 * Lazily resolves the image loader instance from the component's container on each call to a().
 */
public final class ImageLoaderProvider extends i_2 implements a {
    public final f.a.f.a component;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final a parameters;

    @Override
    public final Object a() {
        c koin = component.d();
        String key = name;
        f.a.a.h.a requestQualifier = qualifier;
        a requestParameters = parameters;
        // The lookup is keyed by type together with the given name, qualifier and parameters.
        return koin.a.a(new h_2(key, r_2.a(v.class), requestQualifier, requestParameters));
    }

    public ImageLoaderProvider(f.a.f.a component, String name, f.a.a.h.a qualifier, a parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
