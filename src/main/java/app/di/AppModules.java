package app.di;

import kotlin.jvm.functions.Function1;

public final class AppModules {
    /**
     * Built once when the class loads, with AppModuleDefinition.INSTANCE as its body.
     */
    public static final Function1<f.a.a.c, f.a.c.a.a> appModule = q.b.a(null, false, false, AppModuleDefinition.INSTANCE, 7);
}
