/*
 * Mirrors a Compose focus state into expandedState. Only a real change of focus updates
 * expandedState and clears resetState, so repeated events with unchanged focus leave both states
 * untouched.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateLambda(
        private val expandedState: MutableState<Boolean>,
        private val resetState: MutableState<Boolean>,
    ) : Function1<FocusState, Unit> {
        override fun invoke(focusState: FocusState): Unit {
            val isFocused = focusState.isFocused
            if (expandedState.value != isFocused) {
                expandedState.value = isFocused
                resetState.value = false
            }
            return Unit
        }
    }
