/*
 * Reports a clear-first-name click to the fragment's reviewViewModel, passing the fragment's
 * screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

class ClearFirstNameAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.reviewViewModel.trackOnClearFirstNameClick(fragment.screenId)
    }
}
