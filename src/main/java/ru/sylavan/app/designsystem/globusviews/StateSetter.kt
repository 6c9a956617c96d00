/*
 * Layout callback that stores each TextLayoutResult into the given state, so readers of that state
 * recompose.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class StateSetter(val state: MutableState<TextLayoutResult>) : (TextLayoutResult) -> Unit {
    override fun invoke(value: TextLayoutResult) {
        state.value = value
    }
}
