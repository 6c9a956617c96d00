/*
 * Lists the files picked for the next chat message in a column, one full-width box per file. Each
 * box has the file name at its start and a remove control built by ChatFilesComposable. The
 * controls are remembered per row, so one is rebuilt only when the callback, its file or the
 * enabled flag changes.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppPaddings
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.UserFileInfo
import theme.AppTheme

/**
 * The files picked for the next message, one row each with its name and a remove button that
 * calls onFileClick.
 */
@Composable
fun ChatFiles(
    modifier: Modifier,
    files: ImmutableList<UserFileInfo>,
    isEnabled: Boolean,
    onFileClick: (UserFileInfo) -> Unit
) {
    Column(modifier = modifier) {
        // Rows are not keyed, so remembered controls stay tied to positions. When a file is
        // removed, the next files shift into new slots. The file key in remember then makes those
        // rows rebuild their controls.
        files.forEach { file ->
            val removeButton = remember(onFileClick, file, isEnabled) {
                ChatFilesComposable(onFileClick, file, isEnabled) {
                    Icon(painter = painterResource(R.drawable.ic_close_circled), contentDescription = null)
                }
            }
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = AppPaddings.content)) {
                Text(
                    text = file.name,
                    style = AppTheme.typography.body,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
                // Content is called with the remembered control as receiver, inside the row's
                // BoxScope.
                with(removeButton) { Content() }
            }
        }
    }
}
