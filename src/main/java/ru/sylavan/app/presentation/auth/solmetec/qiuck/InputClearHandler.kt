/*
 * Clear callback that sends the cleared input's id and the fragment's screenId to trackOnClear.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

class InputClearHandler(private val fragment: QuickRegistrationFragmentDS) : (String) -> Unit {
    override fun invoke(inputId: String) {
        fragment.reviewViewModel.trackOnClear(fragment.screenId, inputId)
    }
}
