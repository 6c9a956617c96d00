/*
 * Turns a stream of UI interactions into a plain callback, so a collector of an interaction source
 * reacts only to completed presses.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

// Invokes the callback once a press is released
internal class OnSuccessCollector(
    private val onSuccess: () -> Unit,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Other interactions, including a cancelled press, are ignored.
        when(value) {
            is PressInteraction.Release -> onSuccess()
        }
    }
}
