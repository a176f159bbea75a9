// Stand-in for Koin 1.0 (not served), written from the app's callers: a bean definition. Only name, class, kind and the definition function are used.
package org.koin.dsl.definition;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class BeanDefinition<T> {
    public final String name;
    public final Class<?> clazz;
    public final Kind kind;
    public final Function1 definition;

    public BeanDefinition(String name, KClass<?> primaryType, List<KClass<?>> types, Object path, Kind kind, boolean isEager, boolean allowOverride, HashMap<String, Object> attributes, Function1<?, ?> definition, int mask) {
        this.name = name;
        this.clazz = JvmClassMappingKt.getJavaClass(primaryType);
        this.kind = kind;
        this.definition = definition;
    }
}
