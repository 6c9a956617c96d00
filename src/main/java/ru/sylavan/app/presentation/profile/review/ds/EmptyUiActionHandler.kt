/*
 * A UI action handler that accepts any action and does nothing.
 */
package ru.sylavan.app.presentation.profile.review.ds

object EmptyUiActionHandler :
    Function1<ProfileReviewContractDS.UiAction, Unit> {
    override fun invoke(uiAction: ProfileReviewContractDS.UiAction) {
    }
}
