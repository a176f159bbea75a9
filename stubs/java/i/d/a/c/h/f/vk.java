// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class vk {
    public final i.d.c.s.a settings;
    public final String a;
    public final String b;

    public vk(i.d.c.s.a settings, String a, String b) {
        this.settings = settings;
        this.a = a;
        this.b = b;
    }
}
