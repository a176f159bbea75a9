// Stand-in for Fetch2 core (com.tonyodev.fetch2core), which is not served. Own code written from the app's callers.
// The stand-in writes each download straight to its file path, so nothing is resolved here.
package com.tonyodev.fetch2core;

import android.content.Context;

public class DefaultStorageResolver {
    public DefaultStorageResolver(Context context, String defaultTempDir) {
    }
}
