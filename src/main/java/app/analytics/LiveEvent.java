package app.analytics;

import androidx.lifecycle.MediatorLiveData;

/**
 * Typed subclass of MediatorLiveData with no behaviour of its own.
 */
public final class LiveEvent<T> extends MediatorLiveData<T> {

}
