// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public abstract class gi extends pi {
    public static final Object c = "gi";
    public Api a_4;
    public Sessions b;

    public static boolean a(long timeout, boolean enabled) {
        return enabled && timeout > 0;
    }

    public abstract void a(zc request, ni callbacks);

    public abstract void a(wd request, ni callbacks);

    public abstract void a(ae request, ni callbacks);

    public abstract void a(dd request, ni callbacks);

    public abstract void a(fd request, ni callbacks);

    public abstract void a(ee request, ni callbacks);

    public abstract void a(hd request, ni callbacks);

    public abstract void a(ce request, ni callbacks);

    public interface Sessions {
        boolean b(String key);

        void a(ci callback, String key);

        void a(String key);

        String a();

        void a(String key, ci callback, long timeout, boolean enabled);
    }

    public interface Api {
        void a(bm payload, ci callback);

        void a(String a, String b, ci callback);

        void d(String a, String b, ci callback);

        void e(String a, String b, ci callback);

        void b(String a, String b, String c, ci callback);

        void g(String a, String b, ci callback);

        void a(String a, ci callback);

        void b(String a, String b, ci callback);

        void d(String a, ci callback);

        void f(String a, ci callback);

        void b(String a, ci callback);

        void a(String a, i.d.c.s.a settings, ci callback);

        void f(String a, String b, ci callback);

        void c(String a, String b, ci callback);

        void a(String a, String b, String c, ci callback);

        void a(ll payload, uj callback);

        void e(String a, ci callback);

        void a(String a, i.d.c.s.a settings, String c, ci callback);

        void a(sl payload, uj callback);

        void a(String a, ik payload, String c, ci callback);

        void a(ul payload, uj callback);

        void a(String a, kk payload, ci callback);

        void a(vk payload, ci callback);
    }
}
