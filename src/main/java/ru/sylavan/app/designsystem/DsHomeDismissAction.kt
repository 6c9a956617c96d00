/*
 * Switches the observed screen state back to Home, whatever its previous value was.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsHomeDismissAction(
    private val state: MutableState<DsScreens>,
) : () -> Unit {
    override fun invoke() {
        state.value = DsScreens.Home
    }
}
