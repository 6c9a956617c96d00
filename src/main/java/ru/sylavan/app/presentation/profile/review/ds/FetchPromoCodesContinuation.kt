/*
 * Loads promo codes, then stores them as promocodes; a thrown load skips the update.
 */
package ru.sylavan.app.presentation.profile.review.ds

suspend fun ProfileReviewViewModelDS.fetchPromoCodes() {
    val newPromoCodes = promoCodesInteractor.getPromoCode()
    updateUiState {
        copy(promocodes = newPromoCodes)
    }
}
