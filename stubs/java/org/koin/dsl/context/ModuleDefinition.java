// Stand-in for Koin 1.0 (not served), written from the app's callers: a module definition: the context it binds to and its bean definitions.
package org.koin.dsl.context;

import java.util.ArrayList;
import org.koin.core.KoinContext;
import org.koin.dsl.definition.BeanDefinition;

public class ModuleDefinition {
    public final ArrayList<BeanDefinition> definitions = new ArrayList<>();
    public final KoinContext koinContext;

    public ModuleDefinition(KoinContext koinContext) {
        this.koinContext = koinContext;
    }
}
