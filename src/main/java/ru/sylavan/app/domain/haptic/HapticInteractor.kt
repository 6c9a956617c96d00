/*
 * Triggers error and loading haptic feedback by passing each call to the HapticRepository.
 */
package ru.sylavan.app.domain.haptic

import ru.sylavan.app.domain.repository.HapticRepository

class HapticInteractor(
    private val hapticRepository: HapticRepository
) {

    fun makeErrorFeedback() =
        hapticRepository.makeErrorFeedback()

    fun makeLoadingFeedback() =
        hapticRepository.makeLoadingFeedback()
}
