// Stand-in for Fetch2 core (com.tonyodev.fetch2core), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2core;

import android.util.Log;

public class FetchLogger implements Logger {
    private boolean enabled;
    private String tag;

    public FetchLogger(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void e(String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }
}
