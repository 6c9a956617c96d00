/*
 * Loads profile limits, then stores them; a thrown load leaves the state unchanged.
 */
package ru.sylavan.app.presentation.profile.review.ds

suspend fun ProfileReviewViewModelDS.fetchProfileLimits() {
    val newLimits = userInteractor.getProfileLimits()
    updateUiState {
        copy(limits = newLimits)
    }
}
