// Stand-in for Koin 1.0 (not served), written from the app's callers: the instance registry.
// An empty requested name matches by class only; a non-empty one must match name and class.
// Single: one instance per definition; Factory: a new one on every request.
package org.koin.core.instance;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

public final class InstanceRegistry {
    public final ArrayList<BeanDefinition> definitions = new ArrayList<>();
    private final HashMap<BeanDefinition, Object> singles = new HashMap<>();

    public synchronized <T> T resolve(InstanceRequest request) {
        Class<?> clazz = JvmClassMappingKt.getJavaClass(request.clazz);
        BeanDefinition found = null;
        int count = 0;
        for (BeanDefinition definition : definitions) {
            if (definition.clazz == clazz && (request.name.isEmpty() || request.name.equals(definition.name))) {
                found = definition;
                count++;
            }
        }
        if (count != 1) {
            throw new IllegalStateException((count == 0 ? "No definition for " : "Several definitions for ") + clazz.getName() + " '" + request.name + "'");
        }
        if (found.kind == Kind.Factory) {
            return (T) found.definition.invoke(request.parameters.invoke());
        }
        if (!singles.containsKey(found)) {
            singles.put(found, found.definition.invoke(request.parameters.invoke()));
        }
        return (T) singles.get(found);
    }
}
