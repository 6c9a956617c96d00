/*
 * Sends the profile-edit click UI action to the supplied action handler each time this no-argument
 * callback runs.
 */
package ru.sylavan.app.presentation.profile.review.ds

class ProfileEditClickAction(private val onAction: (ProfileReviewContractDS.UiAction) -> Unit) :
    () -> Unit {
    override fun invoke(): Unit {
        onAction(
            ProfileReviewContractDS.UiAction.OnProfileEditClick
        )
    }

}
