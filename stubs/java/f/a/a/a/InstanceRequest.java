// Stand-in for Koin 1.0 (not served), written from the app's callers: the instance request under its other name.
package f.a.a.a;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public class InstanceRequest extends h_2 {
    public InstanceRequest(String name, KClass<?> clazz, f.a.a.h.a scope, Function0<?> parameters) {
        super(name, clazz, scope, parameters);
    }
}
