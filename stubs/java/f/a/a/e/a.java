// Stand-in for Koin 1.0 (not served), written from the app's callers: the (always empty) parameter list given to definitions.
package f.a.a.e;

public class a {
}
