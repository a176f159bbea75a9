/*
 * Stateless factory whose invoke ignores the parameter list beyond a null check and returns
 * NetworkModulesKt.createMusicRetrofit(), with no registry lookup.
 */
package app.module;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProvideDefaultStatsBinding extends Lambda implements Function1 {
    /**
     * The class has no fields, so this one shared instance suffices.
     */
    public static final ProvideDefaultStatsBinding INSTANCE = new ProvideDefaultStatsBinding();

    public ProvideDefaultStatsBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParameterList) obj, "it");
        return NetworkModulesKt.createMusicRetrofit();
    }
}
