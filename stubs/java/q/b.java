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
import f.a.a.a.h_2;
import f.a.a.c;
import f.a.c.a.ModuleDefinition;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class b {
    public static c koin;

    public static Function1 a(String path, boolean createOnStart, boolean override, Function1<? super f.a.c.a.a, Unit> declaration, int mask) {
        return (Function1<c, f.a.c.a.a>) context -> {
            ModuleDefinition module = new ModuleDefinition(context);
            declaration.invoke(module);
            return module;
        };
    }

    public static Application a(f.a.c.a.a module) {
        return (Application) module.f.a.a(new h_2("", JvmClassMappingKt.getKotlinClass(Application.class), null, f.a.a.e.b.o));
    }

    public static Context b(f.a.c.a.a module) {
        return (Context) module.f.a.a(new h_2("", JvmClassMappingKt.getKotlinClass(Context.class), null, f.a.a.e.b.o));
    }

    public static c a() {
        if (koin == null) {
            throw new IllegalStateException("Koin is not started");
        }
        return koin;
    }

    public static c a(ComponentCallbacks callbacks) {
        return a();
    }

    public static <T> Lazy<T> a(LifecycleOwner owner, KClass<T> clazz, String key, String name, Function0<? extends ViewModelStoreOwner> from, Function0<?> parameters) {
        return LazyKt.lazy(() -> {
            ViewModelStoreOwner store = from != null ? from.invoke() : (ViewModelStoreOwner) owner;
            ViewModelProvider provider = new ViewModelProvider(store.getViewModelStore(), new ViewModelProvider.Factory() {
                @Override
                public <V extends ViewModel> V create(Class<V> modelClass) {
                    return (V) a().a.a(new h_2(name != null ? name : "", clazz, null, parameters));
                }
            });
            Class javaClass = JvmClassMappingKt.getJavaClass(clazz);
            return (T) (key != null ? provider.get(key, javaClass) : provider.get(javaClass));
        });
    }
}
