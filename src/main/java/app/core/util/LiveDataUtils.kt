package app.core.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Passes on every value except null. */
fun <T : Any> LiveData<out T?>.nonNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    // Null values are dropped, so observers keep the last non-null value instead of being cleared.
    result.addSource(this) { if (it != null) result.value = it }
    return result
}

/** Observes with a Kotlin lambda. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer<T> { observer(it) })
}
