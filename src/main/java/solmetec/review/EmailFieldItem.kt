/*
 * Renders one lazy-list row: a clearable text input bound to emailState that shows emailError's
 * message, followed by a vertical spacer. Typing writes straight into emailState. Focus changes go
 * to a FirstNameFieldCallback that shares the fragment, onEmail and that same state. The clear
 * button reports "firstname" through onEmailChanged before emptying the text.
 */
package solmetec.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.staticpages.FirstNameFieldCallback
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearableWithValue
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

/**
 * Lazy list item with the name input field of the profile filling screen.
 */
class EmailFieldItem(
    private val emailState: MutableState<TextFieldValue>,
    private val onEmailChanged: (String) -> Unit,
    private val emailError: MutableState<String?>,
    private val fragment: SolmeTecReviewFragmentDS,
    private val onEmail: (String) -> Unit
) {
    /**
     * Reading emailState.value and emailError.value here makes this item recompose whenever either
     * state changes.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val contentPadding = Modifier.padding(
            start = AppPaddings.horizontal,
            end = AppPaddings.horizontal
        )
        // Words capitalization asks the keyboard to capitalize the first letter of each word.
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text
        )

        // isError is false for null, empty or whitespace-only messages, so a message of " " shows
        // no error styling.
        InputTextClearableWithValue(
            modifier = contentPadding,
            value = emailState.value,
            placeholder = stringResource(R.string.name),
            errorMessage = emailError.value,
            isError = !emailError.value.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            testTagPrefix = "Name",
            onValueChange = { emailState.value = it },
            onFocusChange = FirstNameFieldCallback(fragment, onEmail, emailState),
            onClearClick = {
                onEmailChanged("firstname")
                emailState.value = TextFieldValue("")
            }
        )
        // The spacer height sets the gap before the next row.
        VerticalSpacer(height = AppDimens.fieldSpacing)
    }
}
