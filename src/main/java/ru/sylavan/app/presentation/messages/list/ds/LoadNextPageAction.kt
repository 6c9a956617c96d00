/*
 * A no-argument callback object that asks the message list view model to load the next page of
 * messages.
 */
package ru.sylavan.app.presentation.messages.list.ds

@Suppress("NON_EXPORTABLE_TYPE")
internal class LoadNextPageAction(
    private val viewModel: MessageListViewModelDS
) : () -> Unit {

    override fun invoke() {
        viewModel.loadNextMessagesPage()
    }
}
