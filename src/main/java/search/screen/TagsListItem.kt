/*
 * Draws a horizontal, scrollable row of search tags over the primaryLvl1 background, reusing the
 * scroll state held in the search results when they exist. Building the items and handling clicks
 * are left to TagsLazyRowContent.
 */
package search.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.ds.SearchState
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import app.theme.AppDimens
import app.theme.AppThemeLocal

class TagsListItem(
    @JvmField val searchState: SearchState,
    @JvmField val tags: List<SearchTagEntity>,
    @JvmField val onTagClick: (TagEntity) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val primary = AppThemeLocal.AppColorsKey.current.primaryLvl1
        val padding = AppDimens.contentPadding
        val spacing = AppDimens.itemSpacing
        val rowModifier = Modifier.background(primary, RectangleShape).fillMaxWidth()
        // Top padding uses itemSpacing, the same gap as between tags; start, end and bottom use
        // contentPadding.
        val rowPadding = PaddingValues(start = padding, top = spacing, end = padding, bottom = padding)
        val arrangement = Arrangement.spacedBy(spacing)
        val results = searchState.searchResults
        // When searchResults is null, a new LazyListState starting at the first tag is used;
        // otherwise the results' tagsListState keeps the row's scroll position.
        val tagsListState = results?.tagsListState ?: LazyListState()
        LazyRow(
            modifier = rowModifier, state = tagsListState, contentPadding = rowPadding, horizontalArrangement = arrangement,
            content = TagsLazyRowContent(tags, onTagClick),
        )
    }
}
