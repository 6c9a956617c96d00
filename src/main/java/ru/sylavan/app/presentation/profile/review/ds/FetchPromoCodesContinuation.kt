package ru.sylavan.app.presentation.profile.review.ds

/**
 * Waits for the promo codes, then replaces only the promocodes in UI state.
 */
suspend fun ProfileReviewViewModelDS.fetchPromoCodes() {
    val newPromoCodes = promoCodeInteractor.getPromoCode()
    this.updateUiState(handler = {
        copy(promocodes = newPromoCodes)
    })
}
