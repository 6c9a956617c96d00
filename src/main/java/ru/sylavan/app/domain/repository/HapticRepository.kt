/*
 * Declares two haptic signals, one for errors and one for loading.
 */
package ru.sylavan.app.domain.repository

interface HapticRepository {
    fun makeErrorFeedback()
    fun makeLoadingFeedback()
}
