// Stand-in for Koin 1.0 (not served), written from the app's callers: the definition kind under its other name.
package f.a.c.b;

public enum Kind {
    Single,
    Factory
}
