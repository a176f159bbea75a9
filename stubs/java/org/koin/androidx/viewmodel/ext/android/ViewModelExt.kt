// Stand-in for Koin 1.0 (not served), written from the app's callers: viewModel() in the owner's ViewModelStore, sharedViewModel() in the activity's.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt

inline fun <reified T : Any> LifecycleOwner.viewModel(key: String? = null, name: String? = null, noinline parameters: () -> Any? = f.a.a.e.b.o): Lazy<T> =
    LifecycleOwnerExtKt.viewModelByClass(this, T::class, key, name, null, parameters)

inline fun <reified T : Any> Fragment.sharedViewModel(key: String? = null, name: String? = null, noinline from: () -> ViewModelStoreOwner = { activity!! }, noinline parameters: () -> Any? = f.a.a.e.b.o): Lazy<T> =
    LifecycleOwnerExtKt.viewModelByClass(this, T::class, key, name, from, parameters)
