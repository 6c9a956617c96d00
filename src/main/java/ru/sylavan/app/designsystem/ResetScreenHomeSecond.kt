/*
 * On each call, writes DsScreens.Home into the screen state passed to the constructor, with no
 * other effect.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class ResetScreenHomeSecond(
    private val screenState: MutableState<DsScreens>,
) : Function0<Unit> {

    override fun invoke() {
        screenState.value = DsScreens.Home
    }
}
