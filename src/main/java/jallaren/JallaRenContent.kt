package jallaren

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import ru.sylavan.app.R

/**
 * Two buttons side by side: cancel on the left, continue on the right.
 */
class JallaRenContent(
    private val onCancel: () -> Unit,
    private val onContinue: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Row(
            Modifier
        ) {
            // Both buttons use weight 1f, so after the spacer they split the row width equally.
            SimpleButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.cancel),
                type = ButtonType.Secondary,
                onClick = onCancel
            )
            // Spacer width is the only gap between the buttons; the Row itself has no arrangement
            // or padding.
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
