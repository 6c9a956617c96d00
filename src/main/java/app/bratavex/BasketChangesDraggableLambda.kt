package app.bratavex

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.ds.BasketChangesBottomSheetDS

/**
 * Suspend callback that syncs the sheet's draggability with the list's scroll position; the scope
 * argument is not used.
 */
internal class BasketChangesDraggableLambda(
    private val sheet: BasketChangesBottomSheetDS,
    private val sheetState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    // The sheet is draggable only while the list shows its first item at the top.
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.setDraggable(sheetState.firstVisibleItemIndex == 0)
    }
}
