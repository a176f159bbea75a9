package app.core.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/** LiveData helpers for Java callers. */
public final class LiveDataExt {

    /** Passes on a value only when it differs from the previous one. */
    public static <T> LiveData<T> distinctUntilChanged(LiveData<T> liveData) {
        // The first value always passes. Later values are compared with equals(), so a new but
        // equal object is dropped.
        return Transformations.distinctUntilChanged(liveData);
    }
}
