// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class uj {
    public final gi.Sessions sessions;
    public final ci callback;
    public final String key;

    public uj(gi.Sessions sessions, ci callback, String key) {
        this.sessions = sessions;
        this.callback = callback;
        this.key = key;
    }
}
