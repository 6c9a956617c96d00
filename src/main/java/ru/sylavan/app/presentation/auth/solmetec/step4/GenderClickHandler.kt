/*
 * Tracks a gender choice, then passes it on as a user update.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

internal class GenderClickHandler(
    private val fragment: SolmeTecReviewFragmentDS,
) : (String, String) -> Unit {
    override fun invoke(gender: String, genderName: String) {
        fragment.viewModel.trackGenderClick(fragment.screenId, gender, genderName)
        // Only the gender code reaches the user; the display name is just tracked.
        fragment.viewModel.updateUser(GenderUserUpdate(gender))
    }
}
