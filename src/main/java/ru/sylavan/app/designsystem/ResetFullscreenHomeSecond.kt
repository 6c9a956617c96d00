/*
 * On each call, writes FullscreenDSType.Home into the fullscreen state it was given, even when it
 * already holds Home.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class ResetFullscreenHomeSecond(
    private val fullscreenState: MutableState<FullscreenDSType>,
) : Function0<Unit> {

    override fun invoke() {
        fullscreenState.value = FullscreenDSType.Home
    }
}
