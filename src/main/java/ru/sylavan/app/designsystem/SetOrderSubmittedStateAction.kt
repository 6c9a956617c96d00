/*
 * Action that writes FullscreenDSType.OrderSubmitted into the Compose state it was built with,
 * recomposing its readers.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class SetOrderSubmittedStateAction(
    private val fullscreenState: MutableState<FullscreenDSType>
) : () -> Unit {
    override fun invoke() {
        fullscreenState.value = FullscreenDSType.OrderSubmitted
    }
}
