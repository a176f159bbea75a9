// Stand-in for a Firebase Auth internal class (library not served); only what pi.java uses.
package i.d.a.c.h.f;

public class bm {
    public final String token;
    public final String tenantId;

    public bm(String token, String tenantId) {
        this.token = token;
        this.tenantId = tenantId;
    }
}
