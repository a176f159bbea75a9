/*
 * Kotlin function object that takes an ArtistLight and returns its name; it holds no state, so
 * callers can share the single INSTANCE.
 */
package app.artist;

import fr.ralnelor.lpmservices.data.model.ArtistLight;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArtistNameMapper extends Lambda implements Function1 {
    
    public static final ArtistNameMapper INSTANCE = new ArtistNameMapper();

    public ArtistNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ArtistLight artistLight = (ArtistLight) obj;
        return artistLight.getName();
    }
}
