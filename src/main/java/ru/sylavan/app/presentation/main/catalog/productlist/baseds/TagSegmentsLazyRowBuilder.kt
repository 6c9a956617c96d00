/*
 * Adds one lazy-list item per search tag and draws a selectable chip only for visible tags; a chip
 * click runs TagSelectionAction, reporting the tag and scrolling the list to its start.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

internal fun LazyListScope.ScrollableTagSegments(
    tags: ImmutableList<SearchTagEntity>,
    onTagSelected: (TagEntity) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    // Keys are tag ids, so duplicate ids within tags make the lazy list throw.
    items(
        items = tags,
        key = SearchTagIdSelector,
    ) { searchTag ->
        val isVisible = searchTag.isVisible
        val action = TagSelectionAction(
            onTagSelected = onTagSelected,
            searchTag = searchTag,
            scope = scope,
            listState = listState,
        )
        // Hidden tags keep their keyed item but emit no content.
        if (isVisible) {
            ScrollableTextChip(
                label = searchTag.tag.label,
                isSelected = searchTag.isSelected,
                onSelect = action
            )
        }
    }
}
