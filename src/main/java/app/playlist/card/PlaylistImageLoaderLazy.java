/*
 * Defers the playlist card's Picasso lookup: PlaylistCardViewHolder passes this function to a
 * Kotlin lazy. invoke resolves a request made of the stored name, Picasso's class, the scope and
 * the parameters function through the stored component's container context.
 */
package app.playlist.card;

import org.koin.core.KoinContext;
import org.koin.core.instance.InstanceRequest;
import org.koin.standalone.KoinComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred container lookup for the playlist card image loader, resolved by type with the stored
 * name, qualifier and parameters.
 */
public final class PlaylistImageLoaderLazy extends Lambda implements Function0 {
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
      // Every call builds and resolves a new request; only the wrapping lazy caches the result.
      InstanceRequest request = new InstanceRequest(name, Reflection.getOrCreateKotlinClass(com.squareup.picasso.Picasso.class), qualifier, parameters);
      return koin.instanceRegistry.resolve(request);
   }

   public PlaylistImageLoaderLazy(KoinComponent component, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
      // The arity of 0 matches Function0.
      super(0);
      this.component = component;
      this.name = name;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
