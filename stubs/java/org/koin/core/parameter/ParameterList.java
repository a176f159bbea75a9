// Stand-in for Koin 1.0 (not served), written from the app's callers: the (always empty) parameter list given to definitions.
package org.koin.core.parameter;

public class ParameterList {
}
