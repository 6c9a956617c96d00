package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composable body for one incoming message. It passes the item, copy callback and login callback
 * through.
 */
class IncomingMessageContent(
    private val modifier: Modifier,
    private val it: ChatItemDS.Message.IncomingMessage,
    private val onCopyText: (String) -> Unit,
    private val onLoginClick: (String) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        IncomingMessage(
            modifier, it, onCopyText, onLoginClick
        )
    }
}
