/*
 * Adapts a FocusState listener to a Boolean callback, forwarding only whether the received state
 * is focused.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.focus.FocusState

internal class FocusChangedListener(
    private val onFocusChanged: (Boolean) -> Unit,
) : (FocusState) -> Unit {

    override fun invoke(
        focusState: FocusState,
    ) {
        onFocusChanged(focusState.isFocused)
    }
}
