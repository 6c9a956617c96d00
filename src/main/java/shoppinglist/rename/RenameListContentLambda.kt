/*
 * Composable content of the shopping list rename sheet, with a title, a clearable name field and a
 * primary button stacked in a padded column. The caller owns all state: the field shows name,
 * reports edits through onNameChange and shows the error when hasError is true.
 */
package shoppinglist.rename

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material.Text
import app.counter.ButtonType
import app.counter.SimpleButton
import app.ui.input.InputTextClearable
import ru.sylavan.app.R
import app.theme.AppDimens as Dimens
import theme.LocalAppColors as LocalGlobusColors
import theme.LocalAppTypography as LocalGlobusTypography
import u3.k3_2
import z2.i_2

@Composable
fun RenameListContentLambda(
    focusRequester: FocusRequester,
    name: String,
    hasError: Boolean,
    onNameChange: (String) -> Unit,
    buttonText: String,
    onClick: () -> Unit,
    sheet: k3_2?,
    stateListener: i_2
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
    ) {
        Text(
            text = stringResource(id = R.string.shopping_list_enter_name_title),
            color = LocalGlobusColors.current.primaryBlack,
            style = LocalGlobusTypography.current.titleH2
        )
        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // The focusRequester modifier lets the caller move focus into this field, and the same
        // warning string serves as both the hint and the error text. Pressing Done runs
        // HideSheetAction, which hides the sheet and notifies stateListener. Clearing sends an
        // empty string through onNameChange rather than changing name directly.
        InputTextClearable(
            modifier = Modifier.focusRequester(focusRequester),
            value = name,
            isError = hasError,
            onValueChange = onNameChange,
            errorText = stringResource(id = R.string.shopping_list_enter_name_warning),
            hint = stringResource(id = R.string.shopping_list_enter_name_warning),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = HideSheetAction(sheet, stateListener)),
            onClear = { onNameChange("") },
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))
        // The button does no checks of its own, so the caller's onClick decides what happens on a
        // press, including when the name is empty or in error.
        SimpleButton(
            text = buttonText,
            type = ButtonType.Primary,
            onClick = onClick
        )
    }
}
