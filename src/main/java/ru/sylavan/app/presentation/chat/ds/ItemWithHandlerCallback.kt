/*
 * Binds one client message to a handler typed for any ChatItemDS.ItemWithHandler, giving a
 * no-argument callback.
 */
package ru.sylavan.app.presentation.chat.ds

internal class ItemWithHandlerCallback(
    private val onItemClick: (ChatItemDS.ItemWithHandler) -> Unit,
    private val message: ChatItemDS.Message.ClientMessage
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(message)
    }
}
