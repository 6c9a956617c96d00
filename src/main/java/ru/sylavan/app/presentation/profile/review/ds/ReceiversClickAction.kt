/*
 * Wraps the action callback as a no-argument click handler that emits OnReceiversClick.
 */
package ru.sylavan.app.presentation.profile.review.ds

internal class ReceiversClickAction(
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ProfileReviewContractDS.UiAction.OnReceiversClick)
    }
}
