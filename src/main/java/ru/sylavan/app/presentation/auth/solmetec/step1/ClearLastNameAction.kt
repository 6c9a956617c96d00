/*
 * Reports a clear-last-name click to the fragment's reviewViewModel with the fragment's screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

class ClearLastNameAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.reviewViewModel.trackOnClearLastNameClick(fragment.screenId)
    }
}
