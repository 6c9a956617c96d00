/*
 * Sends the cleared input's id and the fragment's screen id to view-model tracking.
 */
package ru.sylavan.app.presentation.auth.solmetec.step4

internal class ClearClickHandler(
    private val fragment: SolmeTecReviewFragmentDS,
) : (String) -> Unit {
    override fun invoke(inputId: String) {
        fragment.viewModel.trackOnClearClick(fragment.screenId, inputId)
    }
}
