package app.analytics;

import h.q.v;

/**
 * Typed subclass of v with no behaviour of its own.
 */
public final class LiveEvent<T> extends v<T> {

}
