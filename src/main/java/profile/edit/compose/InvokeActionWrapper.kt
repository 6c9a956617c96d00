/*
 * Returns a lambda that forwards each call to the given action.
 */
package profile.edit.compose

internal fun invokeActionWrapper(
    onEditAddresses: () -> Unit
): () -> Unit = {
    onEditAddresses.invoke()
}
