// Stand-in for Koin 1.0 (not served), written from the app's callers: holds the started context.
package q;

import org.koin.core.KoinContext;

public final class b {
    public static KoinContext koin;

    public static KoinContext a() {
        if (koin == null) {
            throw new IllegalStateException("Koin is not started");
        }
        return koin;
    }
}
