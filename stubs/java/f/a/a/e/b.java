// Stand-in for Koin 1.0 (not served), written from the app's callers: the empty parameter definition.
package f.a.a.e;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.ParameterList;

public class b implements Function0<ParameterList> {
    public static final b o = new b();

    @Override
    public ParameterList invoke() {
        return new ParameterList();
    }
}
