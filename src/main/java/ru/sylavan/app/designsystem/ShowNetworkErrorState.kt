/*
 * Invoking it replaces the current fullscreen state value with FullscreenDSType.NetworkError.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class ShowNetworkErrorState(
    private val state: MutableState<FullscreenDSType>,
) : () -> Unit {
    override fun invoke() {
        state.value = FullscreenDSType.NetworkError
    }
}
