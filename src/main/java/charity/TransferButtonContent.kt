/*
 * Draws the primary Transfer button, padded on every side with its own bottom value, and calls
 * onTransferClick on each press.
 */
package charity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppPaddings
import app.ui.compose.withTestTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import ru.sylavan.app.R

/**
 * Holds only the click handler; the text, style and spacing are fixed here, so changing the label
 * means changing R.string.transfer.
 */
internal class TransferButtonContent(
    private val onTransferClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        SimpleButton(
            modifier = Modifier
                .padding(
                    start = AppPaddings.regular,
                    top = AppPaddings.regular,
                    end = AppPaddings.regular,
                    bottom = AppPaddings.bottom
                )
                .withTestTag("transfer_button"),
            text = stringResource(R.string.transfer),
            type = ButtonType.Primary,
            onClick = onTransferClick
        )
    }
}
