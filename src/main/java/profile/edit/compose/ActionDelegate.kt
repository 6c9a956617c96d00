/*
 * Wraps an action in a new lambda that simply calls it when invoked.
 */
package profile.edit.compose

internal fun actionDelegate(action: () -> Unit): () -> Unit = { action() }
