/*
 * Reports an input error being shown, with field, error text and screen id, to tracking.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

internal class InputErrorHandler(
    private val fragment: SolmeTecReviewFragmentDS,
) : (String, String) -> Unit {
    override fun invoke(inputField: String, errorText: String) {
        fragment.viewModel.trackInputErrorView(fragment.screenId, inputField, errorText)
    }
}
