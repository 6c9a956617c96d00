/*
 * Claims a list item for the product-suggestion delegate only when it is a SearchProductPreview;
 * the other items and the position play no part.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchProductPreview

object ProductPreviewItemMatcher :
    (SearchListItem, List<SearchListItem>, Int) -> Boolean {
    override fun invoke(
        item: SearchListItem, items: List<SearchListItem>, position: Int
    ): Boolean {
        return item is SearchProductPreview
    }
}
