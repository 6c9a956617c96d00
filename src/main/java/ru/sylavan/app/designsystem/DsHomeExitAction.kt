/*
 * Assigns Home to the screen state it holds, without checking the current screen.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsHomeExitAction(
    private val state: MutableState<DsScreens>,
) : () -> Unit {
    override fun invoke() {
        state.value = DsScreens.Home
    }
}
