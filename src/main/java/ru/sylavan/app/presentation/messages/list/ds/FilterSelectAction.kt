/*
 * Binds one filter to the select callback, so a click handler with no arguments reports that
 * filter.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState

class FilterSelectAction(
    private val onSelect: (MessagesFilterWithState) -> Unit,
    private val state: MessagesFilterWithState,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(state)
    }
}
