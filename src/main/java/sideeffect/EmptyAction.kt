/*
 * A no-op callback for parameters that need a function.
 */
package sideeffect

val EmptyAction: () -> Unit = { }
