/*
 * Reports a tap on the birthdate field to the review view model for the fragment's screen.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

class BirthdateFieldClickHandler(
    private val fragment: ProfileBirthdayFillingFragmentDS,
) : () -> Unit {
    override fun invoke() {
        fragment.reviewViewModel.trackInputBirthdateClick(fragment.screenId)
    }
}
