// Stand-in for Fetch2 (com.tonyodev.fetch2), which is not served. Own code written from the app's callers.
package com.tonyodev.fetch2;

public enum PrioritySort {
    ASC
}
