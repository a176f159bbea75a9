// Stand-in for Koin 1.0 (not served), written from the app's callers: an instance request (name, class, scope, parameters).
package org.koin.core.instance;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;

public class InstanceRequest {
    public final String name;
    public final KClass<?> clazz;
    public final Scope scope;
    public final Function0<?> parameters;

    public InstanceRequest(String name, KClass<?> clazz, Scope scope, Function0<?> parameters) {
        this.name = name;
        this.clazz = clazz;
        this.scope = scope;
        this.parameters = parameters;
    }
}
