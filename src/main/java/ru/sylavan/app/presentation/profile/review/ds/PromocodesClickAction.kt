/*
 * Wraps the action callback as a no-argument click handler that emits OnPromocodesClick.
 */
package ru.sylavan.app.presentation.profile.review.ds

internal class PromocodesClickAction(
    private val onAction: (ProfileReviewContractDS.UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ProfileReviewContractDS.UiAction.OnPromocodesClick)
    }
}
