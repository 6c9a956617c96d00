/*
 * Loads the messages missing from a chat, converts them into presentation models with the view
 * model's file URIs, and appends them to the live registry; any failure is handed to the view
 * model's error handler.
 */
package chat

import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.chat.model.toPresentationModels

class MissingMessagesContinuation(
    private val viewModel: ChatViewModelDS,
    private val chatId: String,
) {
    suspend operator fun invoke() {
        try {
            val messageList =
                viewModel.chatInteractor.getMissingMessages(chatId)
            val liveMessages = viewModel.liveMessageRegistry

            // One message can yield several presentation models, since flatMap merges each
            // message's list in order.
            val processedMessages = messageList
                .flatMap { it.toPresentationModels(viewModel::getFileUri) }

            // Buttons count as shown only when the newest message carries some
            if (!processedMessages.lastOrNull()?.buttons.isNullOrEmpty()) {
                viewModel.trackButtonsShown()
            }

            liveMessages.appendMissingMessages(processedMessages)

        } catch (t: Throwable) {
            viewModel.handleMissingMessagesError(t)
        }
    }
}
