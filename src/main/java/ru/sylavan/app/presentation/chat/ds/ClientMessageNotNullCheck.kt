/*
 * A client-message callback that drops its argument and runs no code.
 */
package ru.sylavan.app.presentation.chat.ds

private object ClientMessageNotNullCheck : (ChatItemDS.Message.ClientMessage) -> Unit {
        override fun invoke(p1: ChatItemDS.Message.ClientMessage) {
            // No-op
        }
    }
