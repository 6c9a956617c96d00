/*
 * Reports a clear-input tap to the review view model, passing the id of the cleared input.
 */
package ru.sylavan.app.presentation.auth.solmetec.step3

class ClearInputClickHandler(
    private val fragment: ProfileBirthdayFillingFragmentDS,
) : (String) -> Unit {
    override fun invoke(inputId: String) {
        fragment.reviewViewModel.trackOnClearClick(fragment.screenId, inputId)
    }
}
