package app.playlist.card;

import f.a.a.c;
import f.a.a.a.InstanceRequest;
import f.a.f.KoinComponent;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred lookup of the analytics tracker for playlist cards, first made when a card is clicked.
 */
public final class PlaylistEventLazy extends Lambda implements Function0 {
   public final KoinComponent component;
   public final String name;
   public final f.a.a.h.a qualifier;
   public final Function0 parameters;

   @Override
   public final Object invoke() {
      // The tracker is resolved by its type together with the stored name, qualifier and
      // parameters.
      c koin = this.component.d();
      String name = this.name;
      f.a.a.h.a qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      InstanceRequest request = new InstanceRequest(name, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
      return koin.a.a(request);
   }

   public PlaylistEventLazy(KoinComponent component, String name, f.a.a.h.a qualifier, Function0 parameters) {
      super(0);
      this.component = component;
      this.name = name;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
