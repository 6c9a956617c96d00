/*
 * A no-argument action that writes a fixed Boolean, chosen at construction, into a Compose state.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.compose.runtime.MutableState

internal class SetFlagAction(
    private val state: MutableState<Boolean>,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        state.value = flag
    }
}
