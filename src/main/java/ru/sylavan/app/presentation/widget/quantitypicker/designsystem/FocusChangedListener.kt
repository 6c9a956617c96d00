package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import z2.y_2

/**
 * Adapts a focus-state callback to a plain Boolean listener.
 */
internal class FocusChangedListener(
    private val onFocusChanged: (Boolean) -> Unit,
) : (y_2) -> Unit {

    override fun invoke(
        focusState: y_2,
    ) {
        onFocusChanged(focusState.a())
    }
}
