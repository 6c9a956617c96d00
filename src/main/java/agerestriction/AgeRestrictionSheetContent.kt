/*
 * Emits a primary confirm button and a secondary cancel button separated by a fixed-height spacer.
 * The content can be passed around as a two-parameter function object, and its callbacks are set
 * at construction.
 */
package agerestriction

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.LabeledButton
import app.theme.AppPaddings
import ru.sylavan.app.R

class AgeRestrictionSheetContent(
    private val onConfirm: () -> Unit,
    private val onAbort: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        LabeledButton(
            modifier = Modifier,
            labelId = R.string.yes_continue,
            buttonType = ButtonType.Primary,
            tag = "Ok",
            onClick = onConfirm
        )
        // A height spacer only makes a gap when the caller lays these children out vertically.
        Spacer(modifier = Modifier.height(AppPaddings.spacing))
        LabeledButton(
            modifier = Modifier,
            labelId = R.string.age_restriction_permission_cancel_button_title,
            buttonType = ButtonType.Secondary,
            tag = "Abort",
            onClick = onAbort
        )
    }
}
