/*
 * An action with no arguments that always passes null to the error event callback.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.presentation.model.ErrorEvent

class SelectEventAction(
    private val onEvent: (ErrorEvent?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(null)
    }
}
