package search.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.counter.ButtonType
import app.counter.SimpleButton

/**
 * Content of an animated visibility block that shows a blank-style show-all button.
 */
@Composable
fun ShowAllButton(
    action: () -> Unit,
) {
    // action is passed straight through, so each click calls it with no extra check.
    SimpleButton(
        text = stringResource(R.string.show_all_products),
        type = ButtonType.BtnBlank,
        onClick = action,
    )
}
