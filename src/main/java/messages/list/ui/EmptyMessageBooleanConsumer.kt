/*
 * A message callback with a long-click flag that does nothing.
 */
package messages.list.ui

import ru.sylavan.app.domain.model.Message

object EmptyMessageBooleanConsumer : (Message, Boolean) -> Unit {
    override fun invoke(message: Message, isLongClick: Boolean) {

    }
}
