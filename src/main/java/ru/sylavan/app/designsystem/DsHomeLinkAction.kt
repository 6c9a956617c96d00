/*
 * Moves the shared screen state to Home by writing its value directly.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsHomeLinkAction(
    private val state: MutableState<DsScreens>,
) : () -> Unit {
    override fun invoke() {
        state.value = DsScreens.Home
    }
}
