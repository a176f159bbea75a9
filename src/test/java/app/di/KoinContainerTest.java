package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The lookup rules of the Koin stand-in that the app's modules rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KoinContainerTest {
    public static class Vm extends ViewModel {
    }

    static f.a.c.b.b<Object> bean(String name, Class<?> clazz, f.a.c.b.c kind, Function1<Object, Object> definition) {
        return new f.a.c.b.b<>(name, Reflection.getOrCreateKotlinClass(clazz), null, null, kind, false, false, null, definition, 140);
    }

    static Object get(String name, Class<?> clazz) {
        return q.b.a().a.a(new f.a.a.a.h_2(name, Reflection.getOrCreateKotlinClass(clazz), null, f.a.a.e.b.o));
    }

    static void start(f.a.c.b.b<?>... beans) {
        Function1<f.a.c.a.a, Unit> declaration = module -> {
            module.a_4.addAll(Arrays.asList(beans));
            return Unit.INSTANCE;
        };
        Application app = RuntimeEnvironment.getApplication();
        Function1<f.a.a.c, f.a.c.a.a> module = q.b.a(null, false, false, declaration, 7);
        ComponentCallbacksExtKt.startKoin(app, app, Collections.singletonList(module));
    }

    static void assertFails(String name, Class<?> clazz) {
        try {
            get(name, clazz);
            fail("resolved " + clazz + " '" + name + "'");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void emptyNameMatchesByClassOnlyAndANameMustMatchNameAndClass() {
        start(bean("interceptor", StringBuilder.class, f.a.c.b.c.Single, p -> new StringBuilder("a")),
                bean("interceptor", Integer.class, f.a.c.b.c.Single, p -> 1));
        assertEquals("a", get("", StringBuilder.class).toString());
        assertSame(get("", StringBuilder.class), get("interceptor", StringBuilder.class));
        assertFails("other", StringBuilder.class);
        assertFails("interceptor", Long.class);
        assertFails("", CharSequence.class);
    }

    @Test
    public void twoBeansOfOneClassAreToldApartByNameOnly() {
        start(bean("a", StringBuilder.class, f.a.c.b.c.Single, p -> new StringBuilder("a")),
                bean("b", StringBuilder.class, f.a.c.b.c.Single, p -> new StringBuilder("b")));
        assertEquals("b", get("b", StringBuilder.class).toString());
        assertFails("", StringBuilder.class);
    }

    @Test
    public void singleIsCachedAndFactoryIsNewEachTime() {
        start(bean("", StringBuilder.class, f.a.c.b.c.Single, p -> new StringBuilder()),
                bean("", Object.class, f.a.c.b.c.Factory, p -> new Object()));
        assertSame(get("", StringBuilder.class), get("", StringBuilder.class));
        assertNotSame(get("", Object.class), get("", Object.class));
    }

    @Test
    public void startAddsContextAndApplication() {
        start();
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, get("", Context.class));
        assertSame(app, get("", Application.class));
        assertSame(app, q.b.a(new f.a.c.a.a(q.b.a())));
        assertSame(app, q.b.b(new f.a.c.a.a(q.b.a())));
    }

    @Test
    public void viewModelsLiveInTheOwnersOrTheGivenStore() {
        start(bean("", Vm.class, f.a.c.b.c.Factory, p -> new Vm()));
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivity other = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Lazy<Vm> own = q.b.a(activity, Reflection.getOrCreateKotlinClass(Vm.class), null, null, null, f.a.a.e.b.o);
        Lazy<Vm> shared = q.b.a(other, Reflection.getOrCreateKotlinClass(Vm.class), null, null, () -> activity, f.a.a.e.b.o);
        assertSame(own.getValue(), new ViewModelProvider(activity).get(Vm.class));
        assertSame(own.getValue(), shared.getValue());
        Lazy<Vm> otherOwn = q.b.a(other, Reflection.getOrCreateKotlinClass(Vm.class), null, null, null, f.a.a.e.b.o);
        assertNotSame(own.getValue(), otherOwn.getValue());
    }
}
