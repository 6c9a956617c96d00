/*
 * State reducer that returns a copy of the given UI state with only confirmEmailSecondsRemains
 * replaced; for example, one built with 30 sets that field to 30.
 */
package ru.sylavan.app.presentation.profile.review.ds

class LongStateUpdate(private val longValue: Long) :
    Function1<ProfileReviewContractDS.UiState, ProfileReviewContractDS.UiState> {
    override fun invoke(uiState: ProfileReviewContractDS.UiState): ProfileReviewContractDS.UiState {
        return uiState.copy(confirmEmailSecondsRemains = longValue)
    }
}
