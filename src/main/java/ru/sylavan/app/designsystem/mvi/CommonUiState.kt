/*
 * Declares one check that UI state types implement to report inconsistency.
 */
package ru.sylavan.app.designsystem.mvi

interface CommonUiState {
    fun isInconsistent(): Boolean
}
