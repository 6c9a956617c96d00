/*
 * Sets the shared fullscreen type state to Home; calling it again leaves the value unchanged.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class DsFullscreenHomeAction(
    private val state: MutableState<FullscreenDSType>,
) : () -> Unit {
    override fun invoke() {
        state.value = FullscreenDSType.Home
    }
}
