/*
 * Sends the back-click UI action to the supplied handler each time it is invoked.
 */
package ru.sylavan.app.presentation.profile.review.ds

class BackClickAction(private val onAction: (ProfileReviewContractDS.UiAction) -> Unit) : () -> Unit {
    override fun invoke(): Unit {
        onAction(ProfileReviewContractDS.UiAction.OnBackClick)
    }

}
