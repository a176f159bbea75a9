// Stand-in for Koin 1.0 (not served), written from the app's callers: the scope type (the app always passes null).
package org.koin.core.scope;

public class Scope {
}
