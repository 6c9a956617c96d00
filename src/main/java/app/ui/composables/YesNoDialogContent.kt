package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.counter.BottomButtons
import ru.sylavan.app.R

/**
 * Yes is the primary action and No the secondary, laid out side by side because isStacked is
 * false.
 */
@Composable
internal fun YesNoDialogContent(
    onYes: () -> Unit,
    onNo: () -> Unit
) {
    BottomButtons.BottomBar(
        primaryText = stringResource(R.string.yes),
        onPrimaryClick = onYes,
        secondaryText = stringResource(R.string.no),
        onSecondaryClick = onNo,
        isStacked = false
    )
}
