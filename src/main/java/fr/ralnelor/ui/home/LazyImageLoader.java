/*
 * Kotlin Function0 that serves as a lazy initializer. When invoked, it asks the given component's
 * Koin context to resolve a Picasso instance from the stored name, scope and parameters function.
 * HitPlaylistFragment wraps it in kotlin.lazy, so the lookup runs once, on first use.
 */
package fr.ralnelor.ui.home;

import com.squareup.picasso.Picasso;

import org.koin.core.instance.InstanceRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyImageLoader extends Lambda implements Function0 {
   public final org.koin.standalone.KoinComponent koinComponent;
   public final String name;
   public final org.koin.core.scope.Scope qualifier;
   public final Function0 parameters;

    @Override
    public final Object invoke()  {
      org.koin.core.KoinContext koin = this.koinComponent.getKoin();
      String name = this.name;
      org.koin.core.scope.Scope qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      return koin.instanceRegistry.resolve(new InstanceRequest(name, Reflection.getOrCreateKotlinClass(Picasso.class), qualifier, parameters));
    }

   /**
    * super(0) declares an arity of zero, matching Function0.
    */
   public LazyImageLoader(org.koin.standalone.KoinComponent koinComponent, String name, org.koin.core.scope.Scope qualifier, Function0 parameters) {
      super(0);
      this.koinComponent = koinComponent;
      this.name = name;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
