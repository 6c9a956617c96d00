/*
 * Reports a tap on the last-name input to the fragment's reviewViewModel with its screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

class LastNameClickAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.reviewViewModel.trackInputLastNameClick(fragment.screenId)
    }
}
