/*
 * Stores each input only after the formatter's applyMask, so the state holds masked text, never
 * raw input.
 */
package app.feedback.contacts

import androidx.compose.runtime.MutableState
import app.mask.ui.MaskFormatter

class ValidatedFieldUpdate(
    private val validator: MaskFormatter,
    private val fieldState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        fieldState.value = validator.applyMask(input)
    }
}
