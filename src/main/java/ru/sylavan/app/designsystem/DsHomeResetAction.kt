/*
 * Puts the shared screen state back to Home; when it is already Home, the value stays the same.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsHomeResetAction(
    private val state: MutableState<DsScreens>,
) : () -> Unit {
    override fun invoke() {
        state.value = DsScreens.Home
    }
}
