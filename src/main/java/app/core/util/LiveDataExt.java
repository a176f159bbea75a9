package app.core.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** LiveData helpers for Java callers. */
public final class LiveDataExt {

    /** Passes on a value only when it differs from the previous one. */
    public static <T> LiveData<T> distinctUntilChanged(LiveData<T> liveData) {
        return Transformations.distinctUntilChanged(liveData);
    }

    public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, Unit> observer) {
        LiveDataUtilsKt.observe(liveData, owner, observer);
    }
}
