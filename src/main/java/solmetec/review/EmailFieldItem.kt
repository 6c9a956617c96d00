package solmetec.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.staticpages.SectionListContent
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import app.ui.input.InputTextClearable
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
     * Renders the name input followed by a fixed spacer; the class and state names say email, but
     * the field shows the name title.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val contentPadding = Modifier.padding(
            start = AppPaddings.horizontal,
            end = AppPaddings.horizontal
        )
        val keyboardOptions = KeyboardOptions(
            capitalization = i4.w_2.e,
            keyboardType = i4.x_2.c
        )

        // Error text is shown and the error flag set only when the error is non-blank.
        InputTextClearable(
            modifier = contentPadding,
            value = emailState.value,
            title = stringResource(R.string.name),
            error = emailError.value,
            hasError = !emailError.value.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            description = "Name",
            onValueChange = { emailState.value = it },
            keyboardActions = SectionListContent(fragment, onEmail, emailState),
            onClear = {
                onEmailChanged("firstname")
                emailState.value = TextFieldValue("")
            }
        )
        // The spacer keeps field spacing consistent with the next list item.
        paddedSpacer(dp = AppDimens.fieldSpacing)
    }
}
