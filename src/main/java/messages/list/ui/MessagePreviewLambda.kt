/*
 * Renders a design preview of a single unselected message built from fixed sample values.
 */
package messages.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.presentation.messages.list.ds.MessagePreview

@Preview(showBackground = true)
@Composable
private fun MessagePreview() {
    // The category id and name, the long text and the non-deletable flag are left null, while a
    // category color is still given.
    MessagePreview(
        message = Message(
            id = 12345678,
            imageUrl = "url",
            title = "Title",
            date = 1608028563078L,
            text = "Message text",
            type = 0,
            deleteOnRead = false,
            longText = null,
            nonDeletable = null,
            categoryId = null,
            categoryName = null,
            categoryColor = "EA6984",
        ), isSelected = false
    )
}
