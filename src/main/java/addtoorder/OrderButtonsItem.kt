/*
 * Draws the footer of the order dialog. A 24dp gap comes first, then a column with 16dp horizontal
 * padding. The column holds a primary continue button and a secondary cancel button, separated by
 * 10dp. Only the continue button depends on the enabled flag.
 */
package addtoorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.ButtonType
import app.counter.LabeledButton
import ru.sylavan.app.R
import app.ui.compose.VerticalSpacer

@Composable
fun OrderButtonsItem(
    enabled: Boolean,
    onContinue: () -> Unit,
    changed: Int,
    onCancel: () -> Unit,
) {
    VerticalSpacer(height = 24.dp)
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // When enabled is false, onContinue cannot be triggered from this button.
        LabeledButton(
            labelRes = R.string._continue,
            btnType = ButtonType.Primary,
            enabled = enabled,
            onClick = onContinue
        )
        VerticalSpacer(height = 10.dp)
        // The cancel button is always enabled here, so onCancel is always reachable from it.
        LabeledButton(
            labelRes = R.string.btn_cancel,
            btnType = ButtonType.Secondary,
            enabled = true,
            onClick = onCancel
        )
    }
}
