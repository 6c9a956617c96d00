/*
 * Logs a birthdate input error by sending the screen id, the fixed input id "birthdate" and the
 * error text to the review view model.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

class BirthdateErrorViewHandler(
    private val fragment: ProfileBirthdayFillingFragmentDS,
) : (String) -> Unit {
    override fun invoke(errorText: String) {
        val id = "birthdate"
        fragment.reviewViewModel.trackInputErrorView(fragment.screenId, id, errorText)
    }
}
