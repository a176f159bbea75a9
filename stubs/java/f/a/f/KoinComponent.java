// Stand-in for Koin 1.0 (not served), written from the app's callers: the component type under its other name.
package f.a.f;

public interface KoinComponent extends a {
}
