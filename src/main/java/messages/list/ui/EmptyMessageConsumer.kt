/*
 * A message callback whose invoke does nothing with its argument.
 */
package messages.list.ui

import ru.sylavan.app.domain.model.Message

object EmptyMessageConsumer : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
