/*
 * A callback that sets the shared fullscreen state back to Home, whatever value it currently
 * holds.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class ResetFullscreenHome(

    private val fullscreenState: MutableState<FullscreenDSType>
) : Function0<Unit>

{
    override fun invoke() {
        fullscreenState.value = FullscreenDSType.Home
    }
}
