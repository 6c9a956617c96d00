/*
 * Writes each edited bonuses text into the shared state and clears any limits error, so a stale
 * message disappears as the user types.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_input

import androidx.compose.runtime.MutableState

internal class BonusesInputTextChangeHandler(
    private val text: MutableState<String>,
    private val limitsError: MutableState<LimitsError?>,
) : (String) -> Unit {

    override operator fun invoke(value: String) {
        text.value = value
        limitsError.value = null
    }
}
