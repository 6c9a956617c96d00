package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import charity.ConfigOrTagCallback
import app.counter.LabeledButton as LabelButton
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import app.ui.compose.withIndexedTag

/**
 * Shows the tag name as a label button; clicking passes this item to onTagClick.
 */
@Composable
internal fun TagItem(index: Int, items: List<SearchTagEntity>, onTagClick: (SearchTagEntity) -> Unit) {
    ItemDs(index, items, onTagClick)
}

@Composable
private fun ItemDs(
    index: Int,
    items: List<SearchTagEntity>,
    onTagClick: (SearchTagEntity) -> Unit,
) {
    val item = items[index]
    LabelButton(
        modifier = Modifier.withIndexedTag("SimpleTag"),
        text = item.tag.name,
        isBrandHidden = false,
        onClick = ConfigOrTagCallback(onTagClick, item),
    )
}
