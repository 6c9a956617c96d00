/*
 * A no-argument callback object that forwards to the message list view model's markReadMultiple
 * call.
 */
package ru.sylavan.app.presentation.messages.list.ds

@Suppress("NON_EXPORTABLE_TYPE")
internal class MarkReadMultipleAction(
    private val viewModel: MessageListViewModelDS
) : () -> Unit {

    override fun invoke() {
        viewModel.markReadMultiple()
    }
}
