/*
 * Holds every argument of CardNumberField as a field, so the field can be set up in one place and
 * drawn later by invoking the object as a composable.
 */
package app.ui.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Has no state of its own; each invocation composes CardNumberField with the values fixed at
 * construction.
 */
internal class CardNumberFieldWrapper(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val value: TextFieldValue,
    private val label: String,
    private val placeholder: String?,
    private val isError: Boolean,
    private val keyboardOptions: KeyboardOptions,
    private val visualTransformation: VisualTransformation,
    private val supportingText: String?,
    private val trailingText: String?,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val onFocusChange: (Boolean) -> Unit,
    private val onClick: () -> Unit,
    private val onFocusClick: () -> Unit,
    private val showError: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Passes each field through unchanged and by name, so parameters that share a type cannot
        // be swapped by position.
        CardNumberField(
            modifier = modifier,
            enabled = enabled,
            value = value,
            label = label,
            placeholder = placeholder,
            isError = isError,
            keyboardOptions = keyboardOptions,
            visualTransformation = visualTransformation,
            supportingText = supportingText,
            trailingText = trailingText,
            onValueChange = onValueChange,
            onFocusChange = onFocusChange,
            onClick = onClick,
            onFocusClick = onFocusClick,
            showError = showError,
        )
    }
}
