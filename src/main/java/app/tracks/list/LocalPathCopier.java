/*
 * Function handed to the adapter's updateTrack, which copies the local path of the track given at
 * construction into the matching list entry and returns Unit.
 */
package app.tracks.list;

import fr.ralnelor.lpmservices.data.model.Track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocalPathCopier extends Lambda implements Function1 {
    public final Track source;

    public LocalPathCopier(Track track) {
        super(1);
        this.source = track;
    }

    @Override
    public Object invoke(Object obj) {
        Track track = (Track) obj;
        // The source may be a different instance from the entry updated here, since updateTrack
        // finds that entry by id.
        track.setLocalPath(this.source.getLocalPath());
        return Unit.INSTANCE;
    }
}
