/*
 * Stateless factory returning NetworkModulesKt.createContestInterceptor() on each invoke, the same
 * call ProvideDefaultBinding makes; the parameter list is only null-checked.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvideEmptyBinding extends Lambda implements Function1 {
    public static final ProvideEmptyBinding INSTANCE = new ProvideEmptyBinding();

    public ProvideEmptyBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null parameter list throws here before the factory function is called.
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParameterList) obj, "it");
        return NetworkModulesKt.createContestInterceptor();
    }
}
