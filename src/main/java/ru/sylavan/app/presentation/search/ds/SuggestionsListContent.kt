/*
 * Draws the suggestions as a full-width horizontal LazyRow on the theme's primaryLvl1 background,
 * with horizontal padding and item spacing from AppDimens; the row's entries come from
 * LastQueriesRowContent, which forwards onQuerySelected to each item.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppThemeLocal
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem

class SuggestionsListContent(
  private val searchState: SearchState,
  private val suggestions: List<LastQueryOrSuggestionItem>,
  private val onQuerySelected: (
    String,
    SearchViewModelDS.QuerySource,
    Boolean,
  ) -> Unit,
  private val index: Int,
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    // When searchResults is null, a new LazyListState is created on every composition, so the
    // scroll position persists only while searchResults supplies suggestionsListState.
    LazyRow(
      modifier =
        Modifier.background(color = AppThemeLocal.AppColorsKey.current.primaryLvl1)
          .fillMaxWidth(),
      state =
        searchState.searchResults?.suggestionsListState
          ?: LazyListState(),
      contentPadding = PaddingValues(horizontal = AppDimens.contentPadding),
      horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
      content =
        LastQueriesRowContent(
          items = suggestions,
          onQuerySelected = onQuerySelected,
          index = index,
        ),
    )
  }
}
