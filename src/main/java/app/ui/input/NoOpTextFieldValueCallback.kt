/*
 * Supplies a shared TextFieldValue callback that ignores its input.
 */
package app.ui.input

import androidx.compose.ui.text.input.TextFieldValue

object NoOpTextFieldValueCallback: (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}
