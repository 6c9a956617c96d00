/*
 * Builds a text callback that clears the error and keeps only the first 40 characters.
 */
package profile.edit.compose

import androidx.compose.runtime.MutableState

internal fun textInputCallback(
    errorState: MutableState<String?>,
    statusState: MutableState<String?>
): (String) -> Unit = { text ->
    errorState.value = null
    statusState.value = text.take(40)
    Unit
}
