/*
 * Reports each clicked input id to the fragment's reviewViewModel, together with that fragment's
 * screenId, so the click is tracked against its screen.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

internal class InputClickTracker(private val fragment: QuickRegistrationFragmentDS) : (String) -> Unit {
    override fun invoke(inputId: String) {
        fragment.reviewViewModel.trackInputClick(fragment.screenId, inputId)
    }
}
