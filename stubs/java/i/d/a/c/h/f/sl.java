// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class sl {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public ak u;

    public sl(String a, String b, String c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
