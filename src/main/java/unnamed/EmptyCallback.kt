/*
 * Shared no-argument lambda of type () -> Unit that does nothing.
 */
package unnamed

val EmptyCallback = {}
