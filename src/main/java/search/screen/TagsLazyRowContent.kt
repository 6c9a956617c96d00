/*
 * Content builder for a lazy row: adds one item per tag, keyed by tag id, with each item drawn by
 * TagItem.
 */
package search.screen

import androidx.compose.foundation.lazy.LazyListScope
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.ds.TagItem
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class TagsLazyRowContent(
    @JvmField val tags: List<SearchTagEntity>,
    @JvmField val onTagClick: (TagEntity) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        val key = SearchTagIdKey.instance
        // Tag ids must be unique within tags, since each id becomes that item's key.
        lazyRow.items(
            count = tags.size,
            key = { index -> key(tags[index]) },
        ) { index ->
            TagItem(index, tags, onTagClick)
        }
    }
}
