/*
 * Binds one client message to its click handler, giving a no-argument callback that passes that
 * message on.
 */
package ru.sylavan.app.presentation.chat.ds

internal class ClientMessageCallback(
    private val onMessageClick: (ChatItemDS.Message.ClientMessage) -> Unit,
    private val message: ChatItemDS.Message.ClientMessage
) : Function0<Unit> {
    override fun invoke() {
        onMessageClick(message)
    }
}
