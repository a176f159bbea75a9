/*
 * Singleton factory that ignores its parameter list and returns
 * NetworkModulesKt.createContestInterceptor(), reading nothing from the container.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvideDefaultBinding extends Lambda implements Function1 {
    /**
     * The class has no fields, so this single shared INSTANCE can be reused.
     */
    public static final ProvideDefaultBinding INSTANCE = new ProvideDefaultBinding();

    public ProvideDefaultBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParameterList) obj, "it");
        return NetworkModulesKt.createContestInterceptor();
    }
}
