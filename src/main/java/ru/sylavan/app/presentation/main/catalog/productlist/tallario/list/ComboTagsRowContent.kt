/*
 * Fills a lazy row's scope with header tag chips. It works as a function object that the row's
 * content lambda can take. The flag, tag list and both callbacks are fixed at construction, and
 * each invoke only adds items to the given scope.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import ru.sylavan.app.data.model.response.ComboTagResponse

/** Fills the tags row: three placeholder items when [isEnabled] is set, otherwise one item per tag. */
internal class ComboTagsRowContent(
    private val isEnabled: Boolean,
    private val tags: List<ComboTagResponse>,
    private val onTagClick: (ComboTagResponse, Int) -> Unit,
    private val onDone: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // While enabled, exactly three placeholders are shown no matter how many tags there are,
        // so an empty tag list still fills the row.
        if (isEnabled) {
            lazyRow.item { ComboTagPlaceholder() }
            lazyRow.item { ComboTagPlaceholder() }
            lazyRow.item { ComboTagPlaceholder() }
        } else {
            // Keys come from TagIdSelector, which uses the tag id or 0 when it is absent, and each
            // chip receives its list index along with both callbacks.
            lazyRow.itemsIndexed(
                items = tags,
                key = TagIdSelector
            ) { index, tag ->
                HeaderProductTagsRow(
                    response = tag,
                    onTagClick = onTagClick,
                    index = index,
                    onDone = onDone
                )
            }
        }
    }
}
