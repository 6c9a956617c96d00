package ru.sylavan.app.presentation.profile.review.ds

/**
 * Default UiState before any data arrives; the screen treats its null profile and limits as an
 * empty user.
 */
private fun initialUiState(): ProfileReviewContractDS.UiState = ProfileReviewContractDS.UiState()
