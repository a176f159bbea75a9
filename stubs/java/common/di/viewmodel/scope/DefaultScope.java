// Stand-in for Koin 1.0 (not served), written from the app's callers: the empty parameter definition under another name.
package common.di.viewmodel.scope;

public final class DefaultScope {
    public static final f.a.a.e.b DEFAULT = f.a.a.e.b.o;
}
