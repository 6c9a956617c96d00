/*
 * Handles a chosen filter on the fragment's view model. It first resets the open-message state,
 * then selects the given filter.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

class FilterSelectedHandler(
    private val fragment: MessageListFragmentDS,
) : Function1<MessagesFilterWithState, Unit> {
    override fun invoke(filter: MessagesFilterWithState) {
        fragment.viewModel.resetMessagesOpenState()
        fragment.viewModel.selectMessagesFilter(filter)
    }
}
