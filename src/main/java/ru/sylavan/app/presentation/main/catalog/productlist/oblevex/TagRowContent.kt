/*
 * Fills a lazy row with either a loading placeholder or one item per tag. In the tag branch, each
 * item gets a TagClickAction bound to its tag, index, coroutine scope and list state. A click then
 * reports the tag and scrolls that list to the top. Items are keyed by TagIdMapper.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.oblevex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.sylavan.app.data.model.response.secondlevel.TagEntity

private class TagRowContent(
    private val showPlaceholders: Boolean,
    private val tags: List<TagEntity>,
    private val tagClickCallback: (TagEntity, Int) -> Unit,
    private val scope: CoroutineScope,
    private val stateHolder: LazyListState
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val lazyRow: LazyListScope = p0
        if (showPlaceholders) {
            lazyRow.item(
                content = lambda@{
                    // The placeholder spans the screen width minus 16dp on each side and is 40dp
                    // high, with the spinner centred. On a 360dp wide screen it is 360 - 32 =
                    // 328dp wide.
                    Box(modifier = Modifier.width(width = LocalConfiguration.current.screenWidthDp.toFloat().dp - 16.dp.times(2)).height(height = 40.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(modifier = Modifier)
                    }
                }
            )
            // Two fixed spacers, 4dp and then 8dp wide, follow the placeholder as separate row
            // items.
            lazyRow.item(
                content = lambda@{
                    Spacer(modifier = Modifier.width(width = 4.dp))
                }
            )
            lazyRow.item(
                content = lambda@{
                    Spacer(modifier = Modifier.width(width = 8.dp))
                }
            )
        } else {
            // Keys come from tag ids, so a tag keeps its composed item state when the order of the
            // list changes.
            lazyRow.itemsIndexed(
                items = tags,
                key = TagIdMapper,
                itemContent = lambda@{ index: Int, tagItem: TagEntity ->
                    QuantityOfProductCounter(
                        tag = tagItem,
                        tagClickCallback = TagClickAction(
                            tagClickCallback = tagClickCallback,
                            tag = tagItem,
                            index = index,
                            scope = scope,
                            listState = stateHolder
                        )
                    )
                }
            )
        }
    }
}
