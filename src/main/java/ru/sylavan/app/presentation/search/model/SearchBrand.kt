/*
 * Search list row that wraps a Brand.
 */
package ru.sylavan.app.presentation.search.model

import ru.sylavan.app.domain.model.Brand
import ru.sylavan.app.presentation.search.adapter.AsyncListItem
import ru.sylavan.app.presentation.search.adapter.SearchListItem

class SearchBrand(val brand: Brand) : SearchListItem {

    override fun isContentSame(other: AsyncListItem): Boolean = true

    /**
     * Two rows are the same item when their brands are equal under Brand's own equals, while the
     * content check returns true for any item.
     */
    override fun isSame(other: AsyncListItem): Boolean {
        if (other !is SearchBrand) return false
        return brand == other.brand
    }
}
