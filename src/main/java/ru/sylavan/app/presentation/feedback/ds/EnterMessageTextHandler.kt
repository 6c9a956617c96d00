/*
 * Posts each message text edit to the flow view model through postValue.
 */
package ru.sylavan.app.presentation.feedback.ds

internal class EnterMessageTextHandler(
    private val messageFragment: EnterMessageFragmentDS,
) : (String) -> Unit {
    override fun invoke(text: String) {
        messageFragment.flowViewModel.messageText.postValue(text)
    }
}
