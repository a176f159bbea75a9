package fr.ralnelor.ui.player;

import f.a.a.a.h_2;
import f.a.a.c;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the analytics tracker lazily from the dependency container.
public final class PlayerTrackerProvider extends Lambda implements Function0 {
    public final f.a.f.a component;
    public final String key;
    public final f.a.a.h.a qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        c koin = component.d();
        return koin.a.a(new h_2(key, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters));
    }

    public PlayerTrackerProvider(f.a.f.a component, String key, f.a.a.h.a qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
