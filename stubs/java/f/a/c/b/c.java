// Stand-in for Koin 1.0 (not served), written from the app's callers: the definition kind.
package f.a.c.b;

public enum c {
    Single,
    Factory
}
