/*
 * Lets the bottom sheet be dragged only while the list's first visible item is index zero, and
 * disables dragging otherwise.
 */
package app.replaceables

import androidx.compose.foundation.lazy.LazyListState
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetBS

fun DraggableStateUpdater(
    bottomSheet: ReplaceablesManagementBottomSheetBS,
    listState: LazyListState,
) {
    // Still true when item 0 is partly scrolled off screen.
    val canDraggable = listState.firstVisibleItemIndex == 0
    bottomSheet.setDraggable(canDraggable)
}
