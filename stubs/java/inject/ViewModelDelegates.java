// Stand-in for Koin 1.0 (not served), written from the app's callers: view model lazy under another name.
package inject;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelDelegates {
    public static <T> Lazy<T> viewModel(LifecycleOwner owner, KClass<T> clazz, String key, String name, Function0<? extends ViewModelStoreOwner> from, Function0<?> parameters) {
        return q.b.a(owner, clazz, key, name, from, parameters);
    }
}
