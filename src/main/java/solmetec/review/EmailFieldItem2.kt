/*
 * Renders the email row of a lazy list: a clearable input with the email keyboard, followed by a
 * spacer. Edits go into the shared state unchanged. EmailFocusChangeHandler handles focus and
 * ClearEmailAction handles clearing, and both work on that same state.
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
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

class EmailFieldItem2(
    private val state: MutableState<TextFieldValue>,
    private val onClear: (String) -> Unit,
    flags: Int,
    private val errorText: MutableState<String?>,
    private val screen: SolmeTecReviewFragmentDS,
    private val onChange: (String) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Both callbacks are remembered with their inputs as keys, so each instance is reused
        // until state or onClear changes, while the focus handler is rebuilt on every composition.
        // An error shows only when errorText holds non-blank text.
        InputTextClearableWithValue(
            modifier = Modifier.padding(horizontal = AppDimens.spacing),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            value = state.value,
            isError = errorText.value?.isNotBlank() == true,
            errorMessage = errorText.value,
            placeholder = stringResource(R.string.email),
            onValueChange = remember(state) { { value: TextFieldValue -> state.value = value } },
            onFocusChange = EmailFocusChangeHandler(screen, onChange, state),
            onClearClick = remember(onClear, state) { ClearEmailAction(onClear, state) },
            testTagPrefix = "Email"
        )
        VerticalSpacer(height = AppDimens.spacing)
    }
}
