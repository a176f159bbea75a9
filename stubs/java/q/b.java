// Stand-in for Koin 1.0 (not served), written from the app's callers: its static helpers (module, androidContext, androidApplication, the
// started context, and view models kept in the owner's or the given ViewModelStore).
package q;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import org.koin.core.KoinContext;
import org.koin.core.instance.InstanceRequest;
import org.koin.dsl.context.ModuleDefinition;

public final class b {
    public static KoinContext koin;

    public static Function1 a(String path, boolean createOnStart, boolean override, Function1<? super ModuleDefinition, Unit> declaration, int mask) {
        return (Function1<KoinContext, ModuleDefinition>) context -> {
            ModuleDefinition module = new ModuleDefinition(context);
            declaration.invoke(module);
            return module;
        };
    }

    public static Application a(ModuleDefinition module) {
        return (Application) module.koinContext.instanceRegistry.resolve(new InstanceRequest("", JvmClassMappingKt.getKotlinClass(Application.class), null, f.a.a.e.b.o));
    }

    public static Context b(ModuleDefinition module) {
        return (Context) module.koinContext.instanceRegistry.resolve(new InstanceRequest("", JvmClassMappingKt.getKotlinClass(Context.class), null, f.a.a.e.b.o));
    }

    public static KoinContext a() {
        if (koin == null) {
            throw new IllegalStateException("Koin is not started");
        }
        return koin;
    }

    public static KoinContext a(ComponentCallbacks callbacks) {
        return a();
    }

    public static <T> Lazy<T> a(LifecycleOwner owner, KClass<T> clazz, String key, String name, Function0<? extends ViewModelStoreOwner> from, Function0<?> parameters) {
        return LazyKt.lazy(() -> {
            ViewModelStoreOwner store = from != null ? from.invoke() : (ViewModelStoreOwner) owner;
            ViewModelProvider provider = new ViewModelProvider(store.getViewModelStore(), new ViewModelProvider.Factory() {
                @Override
                public <V extends ViewModel> V create(Class<V> modelClass) {
                    return (V) a().instanceRegistry.resolve(new InstanceRequest(name != null ? name : "", clazz, null, parameters));
                }
            });
            Class javaClass = JvmClassMappingKt.getJavaClass(clazz);
            return (T) (key != null ? provider.get(key, javaClass) : provider.get(javaClass));
        });
    }
}
