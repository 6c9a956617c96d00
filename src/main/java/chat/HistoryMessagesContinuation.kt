/*
 * Turns a batch of history messages into presentation models on the IO dispatcher, adds them to
 * the live message registry at the front or the back, and tracks buttons as shown when the last
 * model carries any.
 */
package chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.presentation.chat.ds.ChatViewModelDS
import ru.sylavan.app.presentation.chat.model.toPresentationModels

class HistoryMessagesContinuation(
    private val viewModel: ChatViewModelDS,
    private val prepend: Boolean,
    private val messages: List<ChatMessage>?,
) {
    suspend operator fun invoke() {
        val presentations = withContext(Dispatchers.IO) {
            messages
                ?.filterNotNull()
                ?.flatMap { it.toPresentationModels(viewModel::getFileUri) }
        }

        val liveMessages = viewModel.liveMessageRegistry

        // A null message list ends the call here, so the registry is left untouched.
        presentations ?: return

        // The new-message label is suppressed for history, and button tracking happens only when
        // addMessages returns true.
        if (liveMessages.addMessages(
                presentations,
                showNewMessageLabel = false,
                prepend = prepend
            )
        ) {
            if (!presentations.lastOrNull()?.buttons.isNullOrEmpty()) {
                viewModel.trackButtonsShown()
            }
        }
    }
}
