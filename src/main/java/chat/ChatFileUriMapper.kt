/*
 * Wraps the view model's file-URI lookup as a plain function, so a ChatFile can be passed wherever
 * a (ChatFile) -> Uri? is expected.
 */
package chat

import android.net.Uri
import ru.sylavan.app.domain.model.socket.chat.ChatFile
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS

class ChatFileUriMapper(
    private val viewModel: ChatViewModelDS,
) : (ChatFile) -> Uri? {
    override fun invoke(file: ChatFile): Uri? = viewModel.getFileUri(file)
}
