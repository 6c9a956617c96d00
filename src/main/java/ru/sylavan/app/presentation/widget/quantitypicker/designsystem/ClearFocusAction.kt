/*
 * No-argument action that clears focus through the FocusManager given at construction, each time
 * it runs.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.ui.focus.FocusManager

private class ClearFocusAction(
    private val focusManager: FocusManager,
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
    }
}
