/*
 * On each edit, stores x_2.j's result for the new text in validityState, then passes the text on
 * to onValueChange.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import yj.x_2

class TextChangeLambda(
        private val onValueChange: Function1<String, Unit>,
        private val validityState: MutableState<Boolean>,
    ) : Function1<String, Unit> {
        override fun invoke(text: String): Unit {
            val isValid = x_2.j(text)
            validityState.value = isValid
            onValueChange.invoke(text)
            return Unit
        }
    }
