// Stand-in for Koin 1.0 (not served), written from the app's callers: the definition kind.
package org.koin.dsl.definition;

public enum Kind {
    Single,
    Factory
}
