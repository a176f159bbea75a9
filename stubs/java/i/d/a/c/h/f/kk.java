// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class kk {
    public final String a;
    public final String b;
    public final String c;

    public kk(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
