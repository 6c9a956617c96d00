/*
 * Action that flips the Boolean in the supplied Compose state on every call.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class ToggleBottomNavigationAction(
    private val booleanState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        booleanState.value = !booleanState.value
    }
}
