/*
 * Sets the held screen state to DsScreens.Home whenever the action is invoked.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class SetHomeScreenState(
    private val state: MutableState<DsScreens>,
) : () -> Unit {
    override fun invoke() {
        state.value = DsScreens.Home
    }
}
