/*
 * Immutable SMS code screen state; defaults mean no code, zero seconds and finished.
 */
package ru.sylavan.app.presentation.auth.confirm

data class SmsCodeUIState(
    val smsCode: String? = null, val seconds: Long = 0, val isFinished: Boolean = true
)
