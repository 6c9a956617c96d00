/*
 * Renders the surname row of a lazy list: a clearable text input that capitalizes words, followed
 * by a spacer. Edits are stored in the shared state as typed. Clearing reports "surname" to
 * onClear and then empties the state, and focus changes go to LastNameFocusHandler with screen,
 * onChange and state.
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
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearableWithValue
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

class SurnameFieldItem(
    private val state: MutableState<TextFieldValue>,
    private val onClear: (String) -> Unit,
    flags: Int,
    private val errorText: MutableState<String?>,
    private val screen: SolmeTecReviewFragmentDS,
    private val onChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Padding uses AppPaddings.horizontal on each side, unlike the other rows'
        // AppDimens.spacing; an error shows only for non-blank errorText.
        InputTextClearableWithValue(
            modifier = Modifier.padding(start = AppPaddings.horizontal, end = AppPaddings.horizontal),
            value = state.value,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, keyboardType = KeyboardType.Text),
            placeholder = stringResource(R.string.surname),
            isError = errorText.value?.isNotBlank() == true,
            errorMessage = errorText.value,
            onValueChange = remember(state) { { value: TextFieldValue -> state.value = value } },
            onFocusChange = LastNameFocusHandler(screen, onChange, state),
            onClearClick = remember(onClear, state) {
                {
                    // The callback is told first, then the field is emptied; remembering this
                    // lambda on onClear and state keeps one instance across recompositions.
                    onClear("surname")
                    state.value = TextFieldValue("")
                }
            },
            testTagPrefix = "Surname"
        )
        VerticalSpacer(height = AppDimens.spacing)
    }
}
