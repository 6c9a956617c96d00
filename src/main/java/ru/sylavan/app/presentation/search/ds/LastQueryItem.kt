/*
 * Renders one past query from a list as a secondary SimpleButton. The button is labelled with the
 * item's value and marked with withIndexedTag("SimpleTag"). Its click handler is a
 * LastQueryClickAction built from onItemClick and the item.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.SimpleButton
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import app.ui.compose.withIndexedTag

@Composable
internal fun LastQueryItem(index: Int, items: List<LastQueryOrSuggestionItem>, onItemClick: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit) {
    ItemDs(index, items, onItemClick)
}

@Composable
private fun ItemDs(index: Int, items: List<LastQueryOrSuggestionItem>, onItemClick: (String, SearchViewModelDS.QuerySource, Boolean) -> Unit) {
    val item = items[index]
    SimpleButton(
        modifier = Modifier.withIndexedTag("SimpleTag"),
        text = item.value,
        type = ButtonType.Secondary,
        onClick = remember(onItemClick, item) {
            LastQueryClickAction(onItemClick, item)
        }
    )
}
