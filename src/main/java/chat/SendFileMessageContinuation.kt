/*
 * Sends a file to a chat through the interactor, reporting a timeout for that chat both when the
 * socket is already down and through the callback passed to sendFile.
 */
package chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS

class SendFileMessageContinuation(
    private val viewModel: ChatViewModelDS,
    private val chatId: String,
    private val filePath: String,
) {
    suspend operator fun invoke() {
        val isSocketConnected = viewModel.chatInteractor.isSocketConnected
        if (!isSocketConnected) {
            viewModel.onTimeout(chatId)
            return
        }

        viewModel.chatInteractor
            .sendFile(filePath, chatId) {
                viewModel.onTimeout(chatId)
            }
    }
}
