/*
 * Renders the birthdate row of a lazy list: a clearable numeric input shown through a mask,
 * followed by a spacer. The shared state holds only what the mask's extractDigits returns, while
 * the mask is applied just for display as the visual transformation. errorText drives the error
 * look, and onClear and onChange receive the key "birthdate" when the field is cleared or gains
 * focus.
 */
package solmetec.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppDimens
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearableWithValue
import mask.MaskTemplate
import mask.MaskedTransformation
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

class BirthdateFieldItem(
    private val state: MutableState<TextFieldValue>,
    private val onClear: (String) -> Unit,
    flags: Int,
    private val errorText: MutableState<String?>,
    private val screen: SolmeTecReviewFragmentDS,
    private val onChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Remembered so one transformation instance survives recomposition, which also keeps the
        // onValueChange lambda, keyed on it, stable.
        val maskedTransformation = remember { MaskedTransformation(mask = MaskTemplate.DefaultTemplate.DEFAULT) }
        // Reading state.value and errorText.value here makes the row recompose when either
        // changes; an error shows only for non-blank text, so null, "" or "  " mean no error.
        InputTextClearableWithValue(
            modifier = Modifier.padding(horizontal = AppDimens.spacing),
            placeholder = stringResource(R.string.birthday_hint),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            value = state.value,
            isError = errorText.value?.isNotBlank() == true,
            errorMessage = errorText.value,
            visualTransformation = maskedTransformation,
            onValueChange = remember(state, maskedTransformation) {
                { value: TextFieldValue ->
                    // Only the digits the mask extracts are stored; the caret selection is kept.
                    state.value = TextFieldValue(text = maskedTransformation.extractDigits(value.text), selection = value.selection)
                }
            },
            onFocusChange = BirthdateFocusChangeHandler(screen, onChange, state),
            onClearClick = remember(onClear, state) {
                {
                    // The clear callback runs before the field is emptied.
                    onClear("birthdate")
                    state.value = TextFieldValue("")
                }
            },
            testTagPrefix = "Birthdate"
        )
        VerticalSpacer(height = AppDimens.spacing)
    }
}
