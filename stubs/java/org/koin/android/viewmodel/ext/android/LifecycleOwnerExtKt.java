// Stand-in for Koin 1.0 (not served), written from the app's callers: viewModelByClass(), view models kept in the owner's or the given ViewModelStore.
package org.koin.android.viewmodel.ext.android;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.instance.InstanceRequest;

public final class LifecycleOwnerExtKt {
    public static <T> Lazy<T> viewModelByClass(LifecycleOwner owner, KClass<T> clazz, String key, String name, Function0<? extends ViewModelStoreOwner> from, Function0<?> parameters) {
        return LazyKt.lazy(() -> {
            ViewModelStoreOwner store = from != null ? from.invoke() : (ViewModelStoreOwner) owner;
            ViewModelProvider provider = new ViewModelProvider(store.getViewModelStore(), new ViewModelProvider.Factory() {
                @Override
                public <V extends ViewModel> V create(Class<V> modelClass) {
                    return (V) q.b.a().instanceRegistry.resolve(new InstanceRequest(name != null ? name : "", clazz, null, parameters));
                }
            });
            Class javaClass = JvmClassMappingKt.getJavaClass(clazz);
            return (T) (key != null ? provider.get(key, javaClass) : provider.get(javaClass));
        });
    }
}
