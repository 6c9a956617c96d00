/*
 * Renders a design preview of the message list bottom sheet with the sheet enabled, reading
 * allowed, deleting disallowed and all-check mode off.
 */
package messages.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.presentation.messages.list.ds.MessageListBottomSheetPreview

@Preview(showBackground = true, name = "Close")
@Composable
private fun MessageListBottomSheetPreview() {
    MessageListBottomSheetPreview(
        isSheetEnabled = true,
        isAllCheckMode = false,
        canRead = true,
        canDelete = false,
    )
}
