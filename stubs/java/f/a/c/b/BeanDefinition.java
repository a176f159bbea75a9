// Stand-in for Koin 1.0 (not served), written from the app's callers: the bean definition under its other name.
package f.a.c.b;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class BeanDefinition<T> extends b<T> {
    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, Object path, Kind kind, boolean isEager, boolean allowOverride, HashMap<String, Object> attributes, Function1<?, ?> definition, int mask) {
        super(name, primaryType, types, path, c.valueOf(kind.name()), isEager, allowOverride, attributes, definition, mask);
    }
}
