// Stand-in for Fetch2 core (com.tonyodev.fetch2core), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2core;

public interface Logger {
    void e(String message, Throwable throwable);
}
