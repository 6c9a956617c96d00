package search.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.ds.`SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$1`
import ru.sylavan.app.presentation.search.ds.`SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$2`
import ru.sylavan.app.presentation.search.ds.`SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$3`
import ru.sylavan.app.presentation.search.ds.`SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$4`
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity

/**
 * Fills the horizontal tag row with one item per tag, keyed by tag id.
 */
class TagsLazyRowContent(
    @JvmField val tags: List<SearchTagEntity>,
    @JvmField val onTagClick: (TagEntity) -> Unit,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Keys come from SearchTagIdKey, so item state follows a tag's id and not its position
        // when the list changes.
        val key = SearchTagIdKey.instance
        val contentType = `SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$1`.INSTANCE
        val count = tags.size
        // An empty tags list gives a count of zero and adds no items.
        lazyRow.items(
            count = count,
            key = `SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$2`(key, tags),
            contentType = `SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$3`(contentType, tags),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                `SearchFragmentDS$SearchScreen$4$1$1$1$2$1$invoke$$inlined$items$default$4`(tags, onTagClick),
            ),
        )
    }
}
