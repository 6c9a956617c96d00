/*
 * A message click callback that ignores the message it receives.
 */
package messages.list.ui

import ru.sylavan.app.domain.model.Message

object EmptyMessageClickConsumer : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
