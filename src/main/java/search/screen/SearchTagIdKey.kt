/*
 * Keys a search tag by its tag id alone, with no prefix, through one shared instance.
 */
package search.screen

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

class SearchTagIdKey(arity: Int) : Lambda<Any>(arity), (SearchTagEntity) -> Any {
    override fun invoke(tagItem: SearchTagEntity): Any = tagItem.tag.id
    companion object {
        @JvmField
        val instance = SearchTagIdKey(1)
    }
}
