// Stand-in for Fetch2 core (com.tonyodev.fetch2core), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2core;

import android.content.Context;

public final class FetchCoreUtils {
    public static String getFileTempDir(Context context) {
        return context.getFilesDir().getAbsoluteFile() + "/_fetchData/temp";
    }
}
