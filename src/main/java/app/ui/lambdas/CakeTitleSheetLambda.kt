/*
 * Holds the arguments for one cake title item and renders it through the sheet data source each
 * time it is invoked.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.sylavan.app.presentation.main.shoppinglist.cart.cake_title.ds.CakeTitleBottomSheetDS

/**
 * Renders a cake title item of [CakeTitleBottomSheetDS] with the arguments
 * captured at construction.
 */
internal class CakeTitleSheetLambda(
    private val sheetDs: CakeTitleBottomSheetDS,
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val onTextChanged: (String) -> Unit,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The stored onConfirm callback is passed as onCancelClicked, so the item's cancel click
        // is what fires it. Every other argument passes through unchanged.
        sheetDs.CakeTitleItem(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            onTextChanged = onTextChanged,
            onCancelClicked = onConfirm,
        )
    }
}
