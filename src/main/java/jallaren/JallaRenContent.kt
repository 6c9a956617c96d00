/*
 * Lays out a cancel button and a continue button side by side, and each button forwards its click
 * to the matching callback.
 */
package jallaren

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import ru.sylavan.app.R

@Composable
fun JallaRenContent(
    onCancel: () -> Unit,
    onContinue: () -> Unit
) {
    run {
        Row(
            Modifier
        ) {
            // Both buttons take weight 1, so they split the row width left after the spacer
            // evenly; with a 200dp row and a 16dp spacer, each button gets 92dp.
            SimpleButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.cancel),
                type = ButtonType.Secondary,
                onClick = onCancel
            )
            Spacer(modifier = Modifier.width(AppPaddings.spacing))
            SimpleButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string._continue),
                type = ButtonType.Primary,
                onClick = onContinue
            )
        }
    }
}
