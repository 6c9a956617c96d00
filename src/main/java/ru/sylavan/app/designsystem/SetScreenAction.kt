/*
 * A callback that writes whatever screen it receives into the shared screen state, replacing the
 * current value.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState

internal class SetScreenAction(

    private val screenState: MutableState<DsScreens>
) : Function1<DsScreens, Unit>

{
    override fun invoke(newScreen: DsScreens) {
        screenState.value = newScreen
    }
}
