package app.playlist.card;

import f.a.a.a.h_2;
import f.a.a.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the injected dependency from the component's container on first access
public final class LazyImageLoader extends Lambda implements Function0 {
    public final f.a.f.a component;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        c container = component.d();
        // Each call builds a fresh lookup key from name, qualifier and parameters; the delegate
        // around it decides how often this runs.
        return container.a.a(new h_2(name, Reflection.getOrCreateKotlinClass(com.squareup.picasso.Picasso.class), qualifier, parameters));
    }

    public LazyImageLoader(f.a.f.a component, String name, f.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
