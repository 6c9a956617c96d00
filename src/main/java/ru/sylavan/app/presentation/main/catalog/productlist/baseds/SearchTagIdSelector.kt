/*
 * Maps a SearchTagEntity to its tag id, used as the lazy-list item key.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

object SearchTagIdSelector : (SearchTagEntity) -> Any {
    override fun invoke(tagItem: SearchTagEntity) = tagItem.tag.id
}
