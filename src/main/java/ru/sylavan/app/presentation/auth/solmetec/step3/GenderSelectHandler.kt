/*
 * Handles a gender choice: it stores the gender code on the view model, then logs the code and its
 * display name.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

class GenderSelectHandler(
    private val fragment: ProfileBirthdayFillingFragmentDS,
) : (String, String) -> Unit {
    override fun invoke(gender: String, genderName: String) {
        // The choice is stored before logging, so the view model holds it even if tracking fails.
        fragment.viewModel.gender = gender
        fragment.reviewViewModel.trackGenderClick(fragment.screenId, gender, genderName)
    }
}
