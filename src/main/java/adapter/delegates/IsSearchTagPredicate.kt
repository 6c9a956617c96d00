/*
 * Tells a tag row delegate which search list items it handles: true only for SearchTagEntity
 * items.
 */
package adapter.delegates

import ru.sylavan.app.presentation.search.adapter.delegates.SearchListTagItem
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class IsSearchTagPredicate: (SearchListTagItem, List<*>, Int) -> Boolean {
    /**
     * The list and position are ignored, so the check depends on the item's type alone.
     */
    override fun invoke(item: SearchListTagItem, _items: List<*>, _position: Int): Boolean =
        item is SearchTagEntity

    companion object {
        @JvmField
        val INSTANCE = IsSearchTagPredicate()
    }
}
