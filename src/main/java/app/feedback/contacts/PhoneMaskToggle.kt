/*
 * Records each focus change of the phone field and may swap its mask pattern to match the new
 * focus state.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState
import yj.x_2

class PhoneMaskToggle(
    private val phoneFocused: MutableState<Boolean>,
    private val phoneInput: MutableState<String>,
    private val phoneMaskState: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        phoneFocused.value = value
        // When x_2.j rejects the input, the mask stays unchanged.
        when {
            value && x_2.j(phoneInput.value) -> phoneMaskState.value = "+{7} ([000]) [000]-[00]-[00]"
            !value && x_2.j(phoneInput.value) -> phoneMaskState.value = "[\u2026]"
        }
    }
}
