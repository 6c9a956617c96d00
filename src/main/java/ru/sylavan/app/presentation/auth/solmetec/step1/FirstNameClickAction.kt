/*
 * Reports a tap on the first-name input to the fragment's reviewViewModel with its screenId.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

class FirstNameClickAction(
    private val fragment: ProfileNameFillingFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        fragment.reviewViewModel.trackInputFirstNameClick(fragment.screenId)
    }
}
