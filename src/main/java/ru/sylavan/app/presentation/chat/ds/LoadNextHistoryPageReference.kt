package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for loading next history page
 */
internal class LoadNextHistoryPageReference(
    private val receiver: ChatViewModelDS
) : () -> Unit {
    /**
     * Asks the view model to load the next page of older history.
     */
    override fun invoke() {
        receiver.loadNextHistoryPage()
    }
}
