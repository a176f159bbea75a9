// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class ci {
    public final ni callbacks;
    public final Object logger;

    public ci(ni callbacks, Object logger) {
        this.callbacks = callbacks;
        this.logger = logger;
    }
}
