/*
 * Runs MessagesUpdateBuilder on the main dispatcher and suspends the caller until it finishes, so
 * the view-model state it writes is set on the main thread.
 */
package ru.sylavan.app.presentation.chat.ds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sylavan.app.presentation.chat.model.MessagesUpdate

class MessagesUpdateCoroutine(
    private val it: MessagesUpdate,
    private val viewModel: ChatViewModelDS
) : suspend () -> Unit {
    override suspend fun invoke() {
        withContext(Dispatchers.Main, MessagesUpdateBuilder(it, viewModel))
    }
}
