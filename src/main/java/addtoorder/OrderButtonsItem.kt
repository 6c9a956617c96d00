package addtoorder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.ButtonType
import app.counter.LabeledButton
import ru.sylavan.app.R
import app.ui.compose.paddedSpacer

@Composable
fun OrderButtonsItem(
    enabled: Boolean,
    onContinue: () -> Unit,
    changed: Int,
    onCancel: () -> Unit,
) {
    // Adds 24dp of vertical space between the order list and the buttons.
    paddedSpacer(verticalDimens = 24.dp)
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Only this button follows the enabled flag.
        LabeledButton(
            textRes = R.string._continue,
            type = ButtonType.Primary,
            enabled = enabled,
            onClick = onContinue
        )
        paddedSpacer(verticalDimens = 10.dp)
        // The cancel button is always disabled here, so onCancel is never reached from it.
        LabeledButton(
            textRes = R.string.btn_cancel,
            type = ButtonType.Secondary,
            enabled = false,
            onClick = onCancel
        )
    }
}
