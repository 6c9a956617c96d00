/*
 * Returns each filter's own key, which FilterRowContent uses as the stable lazy-row item key.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

object FilterKeySelector : Function1<MessagesFilterWithState, Any> {
    override fun invoke(state: MessagesFilterWithState): Any =
        state.getKey()
}
