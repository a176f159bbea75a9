/*
 * Kotlin Function1 that maps a Track to its formatted artists text. HitPlaylistFragment uses the
 * shared formatter instance when it joins a track list into one line.
 */
package fr.ralnelor.ui.home;

import fr.ralnelor.lpmservices.data.model.Track;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackArtistFormatter extends Lambda implements Function1 {
   public static final TrackArtistFormatter formatter = new TrackArtistFormatter();

   @Override
   public Object invoke(Object p1) {
      // Input that is not a Track fails this cast before the null check runs.
      Track track = (Track)p1;
      Intrinsics.checkNotNullParameter(track, "track");
      return track.getFormattedArtists();
   }

   public TrackArtistFormatter() {
      super(1);
   }
}
