/*
 * Reports a tap on an input field, with the fragment's screen id, to tracking.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

internal class InputClickHandler(
    private val fragment: SolmeTecReviewFragmentDS,
) : (String) -> Unit {
    override fun invoke(inputField: String) {
        fragment.viewModel.trackInputClick(fragment.screenId, inputField)
    }
}
