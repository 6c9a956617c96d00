/*
 * Shows the Loading state immediately, then returns the fullscreen state to Home after three
 * seconds.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartFullscreenLoading(
    private val scope: CoroutineScope,
    private val state: MutableState<FullscreenDSType>,
) : () -> Unit {
    override fun invoke() {
        state.value = FullscreenDSType.Loading
        // Each call launches its own coroutine; cancelling the scope before 3000 ms skips the Home
        // reset.
        scope.launch {
            delay(3000)
            state.value = FullscreenDSType.Home
        }
    }
}
