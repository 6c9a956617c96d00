/*
 * Keyboard action block that ignores its KeyboardActionScope and, on each call, calls o(false) on
 * the i_2 instance given at construction.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import androidx.compose.foundation.text.KeyboardActionScope
import z2.i_2

private class HideKeyboardAction(
    private val keyboardController: i_2,
) : KeyboardActionScope.() -> Unit {

    override fun invoke(
        keyboardActionScope: KeyboardActionScope,
    ) {
        keyboardController.o(false)
    }
}
