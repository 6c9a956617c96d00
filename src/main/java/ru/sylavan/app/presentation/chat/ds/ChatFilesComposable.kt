/*
 * Draws one picked-file icon button pinned to the centre-end of an enclosing Box. Clicking it
 * passes this file to onFileClick, and isEnabled controls whether it can be pressed.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.sylavan.app.domain.model.UserFileInfo
import app.theme.AppDimens

internal class ChatFilesComposable(
    private val onFileClick: (UserFileInfo) -> Unit,
    private val fileInfo: UserFileInfo,
    private val isEnabled: Boolean,
    // Содержимое кнопки
    private val content: @Composable () -> Unit
) {
    @Composable
    fun BoxScope.Content() {
        // The remember call is keyed on both the callback and the file. A new PickedFileCallback
        // is built only when one of them changes, so IconButton gets the same instance across
        // recompositions.
        val onClick = remember(onFileClick, fileInfo) { PickedFileCallback(onFileClick, fileInfo) }
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(AppDimens.iconButtonSize),
            enabled = isEnabled,
            content = content
        )
    }
}
