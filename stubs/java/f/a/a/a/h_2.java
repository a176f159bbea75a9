// Stand-in for Koin 1.0 (not served), written from the app's callers: an instance request (name, class, scope, parameters).
package f.a.a.a;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public class h_2 {
    public final String name;
    public final KClass<?> clazz;
    public final f.a.a.h.a scope;
    public final Function0<?> parameters;

    public h_2(String name, KClass<?> clazz, f.a.a.h.a scope, Function0<?> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.scope = scope;
        this.parameters = parameters;
    }
}
