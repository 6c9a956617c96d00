package app.ui.input

import androidx.compose.runtime.MutableState
import z2.y_2

class FocusStateLambda(
        private val expandedState: MutableState<Boolean>,
        private val resetState: MutableState<Boolean>,
    ) : Function1<y_2, Unit> {
        override fun invoke(focusState: y_2): Unit {
            val isFocused = focusState.a()
            // The reset state is cleared only when focus really changes, not on repeated events
            // with the same focus.
            if (expandedState.value != isFocused) {
                expandedState.value = isFocused
                resetState.value = false
            }
            return Unit
        }
    }
