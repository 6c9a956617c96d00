/*
 * Tag chip click handler: reports the chip's tag, then launches a scroll of the list back to its
 * first item in the given scope.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

internal class TagSelectionAction(
    private val onTagSelected: (TagEntity) -> Unit,
    private val searchTag: SearchTagEntity,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override operator fun invoke() {
        onTagSelected(searchTag.tag)
        // Launched after onTagSelected returns; invoke itself does not wait for the scroll.
        scope.launch {
            ScrollToolbarStartCoroutine(listState)
        }
    }
}
