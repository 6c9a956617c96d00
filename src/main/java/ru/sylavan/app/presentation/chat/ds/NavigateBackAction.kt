package ru.sylavan.app.presentation.chat.ds

/**
 * Named function class for navigating back action
 */
internal class NavigateBackAction(
    private val fragment: ChatFragmentDS
) : () -> Unit {
    /**
     * Hands back navigation to the fragment.
     */
    override fun invoke() {
        fragment.navigateChatBack()
    }
}
