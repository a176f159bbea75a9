// Stand-in for Koin 1.0 (not served), written from the app's callers: the empty parameter definition.
package f.a.a.e;

import kotlin.jvm.functions.Function0;

public class b implements Function0<a> {
    public static final b o = new b();

    @Override
    public a invoke() {
        return new a();
    }
}
