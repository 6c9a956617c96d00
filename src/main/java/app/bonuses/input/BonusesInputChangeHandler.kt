/*
 * Checks each edit of a text field with ordinary and no-break spaces stripped; rejected edits
 * change nothing, while accepted ones update the displayed field, the stored clean text and the
 * callback.
 */
package app.bonuses.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class BonusesInputChangeHandler(
    private val numberValidator: Regex,
    private val transformation: (TextFieldValue) -> TextFieldValue,
    private val separatorValidator: Regex,
    private val onValueChange: (String) -> Unit,
    private val textState: MutableState<String>,
    private val fieldState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {

    override fun invoke(newState: TextFieldValue) {
        val text = newState.annotatedString.text
        val cleanText = text.filterNot { it == ' ' || it == '\u00A0' }

        // A failing edit returns with nothing assigned, so the field keeps its old value; empty
        // text always passes, which allows clearing.
        if (cleanText.isEmpty() || cleanText.matches(numberValidator)) {
            var transformed = transformation(newState)
            val lastChar = transformed.annotatedString.text.lastOrNull()

            // A trailing separator is cut off when the stored text already matches the separator pattern
            if (lastChar == '.' || lastChar == ',') {
                val currentText = textState.value
                if (currentText.matches(separatorValidator)) {
                    // The replacement is built from the raw incoming text, not the transformed
                    // one: raw "12," becomes "12" with the cursor at 2.
                    transformed =
                        transformed.copy(
                            text = text.substring(0, text.length - 1),
                            selection = TextRange(text.length - 1, text.length - 1)
                        )
                }
            }
            fieldState.value = transformed
            // The field keeps the transformation's spacing, while the stored text and the callback
            // get the same text stripped.
            val finalClean = transformed.annotatedString.text.filterNot { it == ' ' || it == '\u00A0' }
            textState.value = finalClean
            onValueChange(finalClean)
        }
    }
}
