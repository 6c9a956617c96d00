package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.focus.i_2

/**
 * Action that forwards to the focus manager held at construction.
 */
private class ClearFocusAction(
    private val focusManager: i_2,
) : () -> Unit {

    override fun invoke() {
        focusManager.b()
    }
}
