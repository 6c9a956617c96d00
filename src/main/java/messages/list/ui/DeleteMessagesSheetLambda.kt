/*
 * Shows the message deletion bottom sheet without a loader and passes the title and text resources
 * to the content. Dismiss maps to cancel and confirm maps to continue.
 */
package messages.list.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.sylavan.app.presentation.messages.list.ds.DeleteMessagesBottomSheetDS

/**
 * Нижний лист удаления сообщений
 *
 * @param sheet Нижний лист, предоставляющий viewModel
 * @param modifier Модификатор окна
 */
@Composable
fun DeleteMessagesScreen(
    sheet: DeleteMessagesBottomSheetDS,
    modifier: Modifier = Modifier,
    titleRes: Int,
    textRes: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The view model from the sheet is ignored; the content depends only on the parameters.
    sheet.FragmentDSProvider { _, _ ->
        GlobusBottomSheet(
            showLoader = false,
            modifier = modifier.padding(horizontal = 16.dp)
        ) {
            // Cancel calls onDismiss, and continue calls onConfirm.
            MessageDeleteContent(
                titleRes = titleRes,
                textRes = textRes,
                onCancel = onDismiss,
                onContinue = onConfirm,
            )
        }
    }
}
