package app.module;

import n.q.b.Function1;
import n.q.c.Intrinsics;
import n.q.c.Lambda;

/**
 * Stateless shared factory with the same body as ProvideDefaultBinding; both return
 * createContestInterceptor() and never read the context.
 */
public final class ProvideEmptyBinding extends Lambda implements Function1 {
    public static final ProvideEmptyBinding INSTANCE = new ProvideEmptyBinding();

    public ProvideEmptyBinding() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.c((f.a.a.e.a) obj, "it");
        return NetworkModulesKt.createContestInterceptor();
    }
}
