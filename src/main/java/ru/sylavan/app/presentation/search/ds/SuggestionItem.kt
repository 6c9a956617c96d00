/*
 * Renders one suggestion row. It takes the LastQueryOrSuggestionItem at the index and shows its
 * value as a titled item with the last-query arrow icon, on the primaryLvl1 background. Taps go to
 * a LastQueryFalseAction that wraps onQuerySelected and the item.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.titledItem
import androidx.compose.ui.graphics.RectangleShape
import ru.sylavan.app.R
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import app.theme.AppThemeLocal

@Composable
internal fun SuggestionItem(index: Int, items: List<LastQueryOrSuggestionItem>, onQuerySelected: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit) {
    ItemDs(index, items, onQuerySelected)
}

@Composable
private fun ItemDs(
    index: Int,
    items: List<LastQueryOrSuggestionItem>,
    onQuerySelected: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit
) {
    val item = items[index]
    titledItem(
        modifier = Modifier.background(
            color = AppThemeLocal.AppColorsKey.current.primaryLvl1,
            shape = RectangleShape,
        ),
        endIcon = R.drawable.ic_last_query_arrow,
        title = item.value,
        onClick = remember(onQuerySelected, item) {
            LastQueryFalseAction(onQuerySelected, item)
        }
    )
}
