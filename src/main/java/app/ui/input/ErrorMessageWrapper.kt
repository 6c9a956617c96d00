/*
 * Holds the arguments of InputField and draws it when invoked as a composable, passing every field
 * through unchanged.
 */
package app.ui.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

internal class ErrorMessageWrapper(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: String,
    private val value: String,
    private val supportingText: String,
    private val isError: Boolean,
    private val visualTransformation: VisualTransformation,
    private val colors: TextFieldColors,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val onValueChange: (String) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order here must match InputField's parameter
        // order; several share types such as Boolean and String, so a swap would still compile.
        InputField(modifier, enabled, value, label, supportingText, isError, visualTransformation, colors, keyboardOptions, keyboardActions, onValueChange, onFocusChange, onClick)
    }
}
