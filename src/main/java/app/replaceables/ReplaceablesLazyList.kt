/*
 * Fills a lazy list with one empty header item, then one row for each active entry in the state's
 * basketProductPreviewResponse. Each row is drawn by ReplaceablesManagementItemCompose, which
 * receives the shared selection callback and bottom sheet. Rows are keyed by
 * NonReplaceableIdMapper, so a row keeps its identity when entries move.
 */
package app.replaceables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import ru.sylavan.app.data.model.response.NonReplaceableItemDomain
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementUIState

class ReplaceablesLazyList(
    private val state: ReplaceablesManagementUIState,
    private val onItemSelected: (NonReplaceableItemDomain) -> Unit,
    private val changed: Int,
    private val bottomSheet: ReplaceablesManagementBottomSheetBS,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope): Unit = lazyList.run {
        // Draws nothing but takes index 0, ahead of every product row.
        item(key = "header") {
        }

        // A null response adds no rows. Inactive items are removed before keying, and lazy-list
        // keys must not repeat, so ids must be unique among active items.
        state.basketProductPreviewResponse?.filter { it.isActive }?.let { nonReplaceableItems ->
            items(
                items = nonReplaceableItems,
                key = NonReplaceableIdMapper,
            ) { nonReplaceable ->
                ReplaceablesManagementItemCompose(
                    item = nonReplaceable,
                    onItemSelected = onItemSelected,
                    bottomSheet = bottomSheet
                ).invoke()
            }
        }
    }
}
