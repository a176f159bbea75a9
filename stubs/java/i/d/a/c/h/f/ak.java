// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class ak {
    public final String value;

    public ak(String value) {
        this.value = value;
    }
}
