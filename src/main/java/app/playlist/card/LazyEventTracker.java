package app.playlist.card;

import app.analytics.AnalyticsTracker;

import f.a.a.a.h_2;
import f.a.a.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the analytics tracker from the component's container on first access
public final class LazyEventTracker extends Lambda implements Function0 {
    public final f.a.f.a component;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        c container = component.d();
        // Looks up the tracker by type, so whichever tracker the container binds for that type and
        // qualifier is returned.
        return container.a.a(new h_2(name, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }

    public LazyEventTracker(f.a.f.a component, String name, f.a.a.h.a qualifier, Function0 parameters) {
        // Zero is the arity of the wrapped function, which takes no arguments.
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
