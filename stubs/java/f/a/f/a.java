// Stand-in for Koin 1.0 (not served), written from the app's callers: a component that reads the started context.
package f.a.f;

public interface a {
    default f.a.a.c d() {
        return q.b.a();
    }

    default f.a.a.c getKoin() {
        return d();
    }
}
