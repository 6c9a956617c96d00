package solmetec.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppDimens
import app.ui.compose.paddedSpacer
import app.ui.input.InputTextClearable
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

/**
 * Clearable email input row; flags and item are never read, and the horizontal padding reuses the
 * spacing dimension.
 */
class EmailFieldItem2(
    private val state: MutableState<TextFieldValue>,
    private val onClear: (String) -> Unit,
    flags: Int,
    private val errorText: MutableState<String?>,
    private val screen: SolmeTecReviewFragmentDS,
    private val onChange: (String) -> Unit
) {
    /**
     * Draws the email field followed by a spacer.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        InputTextClearable(
            modifier = Modifier.padding(horizontal = AppDimens.spacing),
            keyboardOptions = KeyboardOptions(keyboardType = i4.x_2.h),
            value = state.value,
            error = errorText.value?.isNotBlank() == true,
            errorText = errorText.value,
            label = stringResource(R.string.email),
            onValueChange = remember(state) { { value: TextFieldValue -> state.value = value } },
            onFocusChanged = EmailFocusChangeHandler(screen, onChange, state),
            clearAction = remember(onClear, state) { ClearEmailAction(onClear, state) },
            customTag = "Email"
        )
        // Keeps the same gap below as the other field rows.
        paddedSpacer(heightDp = AppDimens.spacing)
    }
}
