/*
 * Wraps a no-argument callback that puts the message list fragment into edit mode without a
 * specific message.
 */
package ru.sylavan.app.presentation.messages.list.ds

@Suppress("NON_EXPORTABLE_TYPE")
internal class ActivateEditModeAction(
    private val fragment: MessageListFragmentDS
) : () -> Unit {

    override fun invoke() {
        fragment.applyEditMode(true, null)
    }
}
