package app.tracks.list;

import i.h.a.v;

import n.q.b.a;
import n.q.c.r_2;

/**
 * Lazily resolves the image loader from Koin.
 */
public final class ViewModelInit extends n.q.c.i_2 implements a {

    public final f.a.f.a koinComponent;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final a parameters;

    public ViewModelInit(f.a.f.a koinComponent, String name, f.a.a.h.a qualifier, a parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Each call asks Koin again for the binding of type v with the stored name, qualifier and
     * parameters; any caching is up to the wrapping lazy holder.
     */
    @Override
    public final Object a() {
        f.a.a.c koin = koinComponent.d();
        Object imageLoader = koin.a.a(new f.a.a.a.h_2(name, r_2.a(v.class), qualifier, parameters));

        return imageLoader;
    }
}
