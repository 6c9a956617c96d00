/*
 * Renders one search tag from a list as a secondary SimpleButton. The button shows the tag's name
 * and is marked with withIndexedTag("SimpleTag"). Its click handler is a ConfigOrTagCallback made
 * from the SearchTagEntity and onTagClick. Unlike the query and suggestion items, this handler is
 * constructed on every composition rather than through remember.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import charity.ConfigOrTagCallback
import app.counter.ButtonType
import app.counter.SimpleButton
import ru.sylavan.app.data.model.response.secondlevel.TagEntity
import ru.sylavan.app.presentation.search.model.tags.SearchTagEntity
import app.ui.compose.withIndexedTag

@Composable
internal fun TagItem(index: Int, items: List<SearchTagEntity>, onTagClick: (TagEntity) -> Unit) {
    ItemDs(index, items, onTagClick)
}

@Composable
private fun ItemDs(
    index: Int,
    items: List<SearchTagEntity>,
    onTagClick: (TagEntity) -> Unit,
) {
    val item = items[index]
    SimpleButton(
        modifier = Modifier.withIndexedTag("SimpleTag"),
        text = item.tag.name,
        type = ButtonType.Secondary,
        onClick = ConfigOrTagCallback(item, onTagClick),
    )
}
