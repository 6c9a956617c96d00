package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

/**
 * Отображает всплывающее окно с действиями над сообщением.
 *
 * [MessagePopup] отображает список действий, которые можно применить к сообщению:
 * повторная отправка и удаление. Показывается в виде попапа,
 * который можно закрыть, вызвав [onDismissRequest].
 *
 * @param onDismissRequest Лямбда для обработки закрытия попапа.
 * @param sendAgainBlock Лямбда для обработки запроса на повторную отправку сообщения.
 * @param deleteMessageBlock Лямбда для обработки запроса на удаление сообщения.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessagePopup(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sendAgainBlock: () -> Unit,
    deleteMessageBlock: () -> Unit
) {
    // Popup with actions on a single message. Both buttons only call their lambdas and do not
    // close the dialog themselves, so the caller must dismiss it after the action if needed.
    BasicAlertDialog(onDismissRequest = onDismissRequest) {
        // The modifier applies to the content column, not the dialog window, so callers can size
        // or pad the popup itself.
        Column(
            modifier = modifier
                .background(AppTheme.colors.surface, RoundedCornerShape(AppDimens.cornerRadius))
                .padding(AppPaddings.small)
        ) {
            // The container color matches the column background, so the buttons do not show as
            // separate blocks.
            TextButton(
                onClick = sendAgainBlock,
                colors = ButtonDefaults.textButtonColors(containerColor = AppTheme.colors.surface),
                shape = AppTheme.shapes.medium
            ) {
                Text(text = "Отправить повторно")
            }
            TextButton(
                onClick = deleteMessageBlock,
                colors = ButtonDefaults.textButtonColors(containerColor = AppTheme.colors.surface),
                shape = AppTheme.shapes.medium
            ) {
                Text(text = "Удалить")
            }
        }
    }
}

@Preview
@Composable
private fun MessagePopupPreview() {
    AppTheme(false) {
        MessagePopup(
            onDismissRequest = {},
            sendAgainBlock = {},
            deleteMessageBlock = {}
        )
    }
}
