/*
 * Posts each order number edit to the flow view model through postValue.
 */
package ru.sylavan.app.presentation.feedback.ds

internal class EnterOrderNumberHandler(
    private val messageFragment: EnterMessageFragmentDS,
) : (String) -> Unit {
    override fun invoke(text: String) {
        messageFragment.flowViewModel.orderNumberText.postValue(text)
    }
}
