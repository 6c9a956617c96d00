/*
 * Wraps the message selection checkbox in a CompositionLocalProvider. Inside it,
 * LocalMinimumInteractiveComponentSize is set to AppDimens.checkboxMinSize, so material3 sizes the
 * checkbox's touch target from that value instead of its default.
 */
package ru.sylavan.app.presentation.messages.list.ds

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.sylavan.app.domain.model.Message
import app.theme.AppDimens

@Composable
fun SelectionCheckboxVisibility(
    itemState: MessageListItem.MessageWithEditState,
    onCheckBoxSelected: (Message, Boolean) -> Unit
) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.checkboxMinSize) {
        MessageSelectionCheckbox(itemState, onCheckBoxSelected)
    }
}
