package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;

/**
 * Stateless factory shared via INSTANCE that ignores the context beyond the null check and always
 * returns createMusicRetrofit(), with no container lookup.
 */
public final class ProvideDefaultStatsBinding extends Lambda implements Function1 {
    public static final ProvideDefaultStatsBinding INSTANCE = new ProvideDefaultStatsBinding();

    public ProvideDefaultStatsBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.c((f.a.a.e.a) obj, "it");
        return NetworkModulesKt.createMusicRetrofit();
    }
}
