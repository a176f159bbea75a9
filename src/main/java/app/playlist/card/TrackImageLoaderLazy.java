package app.playlist.card;

import f.a.a.c;
import f.a.a.a.InstanceRequest;
import f.a.f.KoinComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred container lookup for the track row image loader, resolved by type with the stored name,
 * qualifier and parameters.
 */
public final class TrackImageLoaderLazy extends Lambda implements Function0 {
    public final KoinComponent component;
    public final String name;
    public final f.a.a.h.a qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // The container comes from the component at call time, so the holder's container choice
        // decides which instance is returned.
        c koin = this.component.d();

        String name = this.name;
        f.a.a.h.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;

        InstanceRequest request = new InstanceRequest(name, Reflection.getOrCreateKotlinClass(com.squareup.picasso.Picasso.class), qualifier, parameters);
        return koin.a.a(request);
    }

    public TrackImageLoaderLazy(KoinComponent component, String name, f.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.name = name;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
