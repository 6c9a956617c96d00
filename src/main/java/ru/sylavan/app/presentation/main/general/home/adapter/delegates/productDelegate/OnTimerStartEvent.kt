/*
 * Declares one callback, onTimerStart, invoked when a timer starts.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate

interface OnTimerStartEvent {
    fun onTimerStart()
}
