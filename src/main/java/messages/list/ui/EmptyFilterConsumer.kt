/*
 * A filter callback that does nothing with the filter it receives.
 */
package messages.list.ui

import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

object EmptyFilterConsumer : (MessagesFilterWithState) -> Unit {
    override fun invoke(filter: MessagesFilterWithState) {
    }
}
