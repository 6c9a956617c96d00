package app.bratavex

import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesBottomSheetDS
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesUiState

/**
 * Function object that renders the basket changes screen with fixed state and dismiss handler, so
 * it can be passed where composable () -> Unit content is expected.
 */
internal class BasketChangesScreenWrapper(
    private val sheet: BasketChangesBottomSheetDS,
    private val uiState: BasketChangesUiState,
    private val onDismiss: () -> Unit
) : (@Composable () -> Unit) {
    /**
     * Must be called from a composition, since it emits UI through the sheet.
     */
    @Composable
    override fun invoke() {
        sheet.BasketChangesScreen(uiState, onDismiss)
    }
}
