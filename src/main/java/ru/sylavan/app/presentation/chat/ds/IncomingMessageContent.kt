/*
 * Draws one incoming message through IncomingMessage, forwarding the captured modifier, message,
 * copy-text callback and login-click callback as given.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class IncomingMessageContent(
    private val modifier: Modifier,
    private val it: ChatItemDS.Message.IncomingMessage,
    private val onCopyText: (String) -> Unit,
    private val onLoginClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        IncomingMessage(
            modifier, it, onCopyText, onLoginClick
        )
    }
}
