/*
 * Marker type that combines the flow function contract with Kotlin's two-argument function
 * interface.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

public interface FlowCollectorFunction extends FlowFunction, Function2 {}
