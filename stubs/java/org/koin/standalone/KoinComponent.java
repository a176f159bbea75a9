// Stand-in for Koin 1.0 (not served), written from the app's callers: a component that reads the started context.
package org.koin.standalone;

import org.koin.core.KoinContext;

public interface KoinComponent {
    default KoinContext getKoin() {
        return q.b.a();
    }
}
