/*
 * Builds a Boolean callback that clears the given state to null whenever it receives true.
 */
package profile.edit.compose

import androidx.compose.runtime.MutableState

internal fun clearErrorOnTrueCallback(
    isSetNumberState: MutableState<String?>
): (Boolean) -> Unit = { value ->
    if (value) {
        isSetNumberState.value = null
    }
    Unit
}
