/*
 * Lays out a clear-cart choice as one padded row: a secondary cancel button, a spacer, then a
 * primary clear button, each calling its own callback when clicked.
 */
package clearcart

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.LabeledButton
import app.theme.AppPaddings
import app.ui.compose.HorizontalSpacer
import ru.sylavan.app.R

@Composable
fun ClearCartButtons(
    onCancel: () -> Unit,
    onClear: () -> Unit
) {
    Row(
        Modifier.padding(horizontal = AppPaddings.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons use weight 1f, so they split the width left after padding and spacer
        // evenly.
        LabeledButton(
            modifier = Modifier.weight(1f),
            labelRes = R.string.cancel,
            btnType = ButtonType.Secondary,
            onClick = onCancel
        )
        HorizontalSpacer(AppPaddings.spacing)
        LabeledButton(
            modifier = Modifier.weight(1f),
            labelRes = R.string.clear,
            btnType = ButtonType.Primary,
            onClick = onClear
        )
    }
}
