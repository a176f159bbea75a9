package fr.ralnelor.ui.home;

import com.squareup.picasso.Picasso;

import f.a.a.a.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves a Picasso instance from the component's container with the given name, qualifier and
 * parameters each time invoke runs; the wrapping lazy calls it once.
 */
public final class PicassoProvider extends Lambda implements Function0 {
   public final f.a.f.a koinComponent;
   public final String name;
   public final f.a.a.h.a qualifier;
   public final Function0 parameters;

    @Override
    public final Object invoke()  {
      f.a.a.c koin = this.koinComponent.d();
      String name = this.name;
      f.a.a.h.a qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      // The lookup key is the Picasso class together with name and qualifier, so these must match
      // how Picasso was registered.
      return koin.a.a(new h_2(name, Reflection.getOrCreateKotlinClass(Picasso.class), qualifier, parameters));
    }

   public PicassoProvider(f.a.f.a koinComponent, String name, f.a.a.h.a qualifier, Function0 parameters) {
      super(0);
      this.koinComponent = koinComponent;
      this.name = name;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
