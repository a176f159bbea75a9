/*
 * Supplies the AnalyticsTracker for playlist cards on demand: invoke reads the container context
 * from the stored component and resolves a request for AnalyticsTracker with the stored name,
 * scope and parameters function. PlaylistCardViewHolder wraps it in a Kotlin lazy, so it runs when
 * the tracker is first read in its click handler.
 */
package app.playlist.card;

import org.koin.core.KoinContext;
import org.koin.core.instance.InstanceRequest;
import org.koin.standalone.KoinComponent;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PlaylistEventLazy extends Lambda implements Function0 {
   public final KoinComponent component;
   public final String name;
   public final org.koin.core.scope.Scope qualifier;
   public final Function0 parameters;

   @Override
   public final Object invoke() {
      KoinContext koin = this.component.getKoin();
      String name = this.name;
      org.koin.core.scope.Scope qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      InstanceRequest request = new InstanceRequest(name, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
      return koin.instanceRegistry.resolve(request);
   }

   public PlaylistEventLazy(KoinComponent component, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
      // The arity of 0 matches Function0.
      super(0);
      this.component = component;
      this.name = name;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
