package app.playlist.card;

import f.a.a.a.h_2;
import f.a.a.c;

import n.q.b.a;
import n.q.c.i_2;
import n.q.c.r_2;

// Resolves the injected dependency from the component's container on first access
public final class LazyPlayer extends i_2 implements a {
    public final f.a.f.a component;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final a parameters;

    @Override
    public final Object a() {
        c container = component.d();
        // Each call builds a fresh lookup key from name, qualifier and parameters; the delegate
        // around it decides how often this runs.
        return container.a.a(new h_2(name, r_2.a(i.h.a.v.class), qualifier, parameters));
    }

    public LazyPlayer(f.a.f.a component, String name, f.a.a.h.a qualifier, a parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
