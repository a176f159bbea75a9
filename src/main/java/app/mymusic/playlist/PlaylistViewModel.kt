package app.mymusic.playlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Alias only: both names refer to the same class.
 */
typealias PlaylistViewModel = PlaylistDetailsViewModel

/** Delivers each value of the source once: an observer added later does not get it again. */
fun <T> LiveData<T>.single(): LiveData<T> {
    val result = object : MediatorLiveData<T>() {
        // Set on every new value and cleared by the first observer that receives it, so each value
        // reaches at most one observer.
        var pending = false

        override fun setValue(value: T?) {
            pending = true
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) {
                if (pending) {
                    pending = false
                    observer.onChanged(it)
                }
            }
        }
    }
    // A value the source already holds when the wrapper is made was handled before: only a newer one is delivered.
    val held = value
    // Only the first emission from the source can be the held value; later emissions pass even if
    // they are that same instance.
    var first = true
    result.addSource(this) {
        if (!first || it !== held) result.value = it
        first = false
    }
    return result
}
