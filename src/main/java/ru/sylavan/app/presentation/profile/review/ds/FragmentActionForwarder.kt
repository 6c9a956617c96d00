/*
 * Passes each UI action to the fragment's view model, reading the fragment's viewModel property at
 * call time rather than when built.
 */
package ru.sylavan.app.presentation.profile.review.ds

class FragmentActionForwarder(private val fragment: ProfileReviewFragmentDS) :
    Function1<ProfileReviewContractDS.UiAction, Unit> {
    override fun invoke(action: ProfileReviewContractDS.UiAction) {
        fragment.viewModel.onAction(action)
    }

}
