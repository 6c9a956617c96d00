/*
 * Action that writes FullscreenDSType.Home into the Compose state it was built with, recomposing
 * its readers.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

class SetHomeStateAction(
    private val fullscreenState: MutableState<FullscreenDSType>
) : () -> Unit {
    override fun invoke() {
        fullscreenState.value = FullscreenDSType.Home
    }
}
