/*
 * Fetches the user, then stores it as profile; a thrown fetch skips the update.
 */
package ru.sylavan.app.presentation.profile.review.ds

suspend fun ProfileReviewViewModelDS.fetchProfile() {
    val newProfile = userInteractor.fetchNewUser()
    updateUiState {
        copy(profile = newProfile)
    }
}
