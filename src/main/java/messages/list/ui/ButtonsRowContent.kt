/*
 * Lays out cancel and continue buttons side by side, with cancel as the secondary button and
 * continue as the primary one, each wired to its own callback.
 */
package messages.list.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import app.counter.ButtonType
import app.counter.LabeledButton
import app.ui.compose.HorizontalSpacer
import ru.sylavan.app.R

@Composable
internal fun ButtonsRowContent(
    onCancel: () -> Unit,
    onContinue: () -> Unit,
) {
    Row {
        // Equal weights split the row width evenly between the two buttons once the spacer is
        // taken out.
        LabeledButton(
            modifier = Modifier.weight(1F),
            labelRes = R.string.cancel,
            btnType = ButtonType.Secondary,
            onClick = onCancel,
        )

        HorizontalSpacer(AppPaddings.buttonSpacing)

        LabeledButton(
            modifier = Modifier.weight(1F),
            labelRes = R.string._continue,
            btnType = ButtonType.Primary,
            onClick = onContinue,
        )
    }
}
