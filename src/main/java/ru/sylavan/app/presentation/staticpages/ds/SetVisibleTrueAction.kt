/*
 * A no-argument action that sets the held Compose Boolean state to true.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.compose.runtime.MutableState

internal class SetVisibleTrueAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
