/*
 * Sets the held screen state to Home, so anything reading that state sees Home next.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsHomeNavigateAction(
    private val state: MutableState<DsScreens>,
) : () -> Unit {
    override fun invoke() {
        state.value = DsScreens.Home
    }
}
