/*
 * A no-argument callback object that tells the message list fragment to switch edit mode off.
 */
package ru.sylavan.app.presentation.messages.list.ds

@Suppress("NON_EXPORTABLE_TYPE")
internal class SwitchOffEditModeAction(
    private val fragment: MessageListFragmentDS
) : () -> Unit {

    override fun invoke() {
        fragment.switchOffEditMode()
    }
}
