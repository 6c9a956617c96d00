package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.titledItem as TitledItem
import graphics.BackgroundShape
import ru.sylavan.app.R
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import app.theme.AppThemeLocal

/**
 * Renders a suggestion row showing the item value with the last-query arrow icon.
 */
@Composable
internal fun SuggestionItem(index: Int, items: List<LastQueryOrSuggestionItem>, onQuerySelected: Function3<*, *, *, *>) {
    ItemDs(index, items, onQuerySelected)
}

@Composable
private fun ItemDs(
    index: Int,
    items: List<LastQueryOrSuggestionItem>,
    onQuerySelected: Function3<*, *, *, *>
) {
    val item = items[index]
    TitledItem(
        modifier = Modifier.background(
            color = AppThemeLocal.current.primaryLvl1,
            shape = BackgroundShape,
        ),
        title = null,
        primaryDrawableEndId = R.drawable.ic_last_query_arrow,
        overlineText = item.value,
        actionMode = 1,
        isClickable = true,
        onPrimaryActionClick = remember(onQuerySelected, item) {
            LastQueryFalseAction(onQuerySelected, item)
        }
    )
}
