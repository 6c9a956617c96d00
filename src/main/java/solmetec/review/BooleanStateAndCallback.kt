/*
 * Stores each new boolean in the state first, so onChange already sees the new value when called.
 */
package solmetec.review

import androidx.compose.runtime.MutableState

class BooleanStateAndCallback(val onChange: (Boolean) -> Unit, val state: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
        onChange(value)
    }
}
