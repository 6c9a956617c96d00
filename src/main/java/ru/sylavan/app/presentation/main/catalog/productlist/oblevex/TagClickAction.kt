/*
 * Handles a click on one tag: it reports the tag and its position to the callback, then scrolls
 * the given list to the top.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

class TagClickAction(
    private val tagClickCallback: (TagEntity, Int) -> Unit,
    private val tag: TagEntity,
    private val index: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        tagClickCallback.invoke(tag, index)
        // Scroll the list back to the first item.
        scope.launch {
            listState.scrollToItem(0, 0)
        }
    }
}
