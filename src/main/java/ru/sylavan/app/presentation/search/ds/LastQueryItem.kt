package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.counter.LabeledButton as LabelButton
import ru.sylavan.app.presentation.search.model.LastQueryOrSuggestionItem
import app.ui.compose.withIndexedTag

/**
 * Renders the entry at index as a label button; index must be within items.
 */
@Composable
internal fun LastQueryItem(index: Int, items: List<LastQueryOrSuggestionItem>, onItemClick: Function3<*, *, *, *>) {
    ItemDs(index, items, onItemClick)
}

@Composable
private fun ItemDs(index: Int, items: List<LastQueryOrSuggestionItem>, onItemClick: Function3<*, *, *, *>) {
    val item = items[index]
    LabelButton(
        modifier = Modifier.withIndexedTag("SimpleTag"),
        text = item.value,
        isBrandHidden = false,
        onClick = remember(onItemClick, item) {
            LastQueryClickAction(onItemClick, item)
        }
    )
}
