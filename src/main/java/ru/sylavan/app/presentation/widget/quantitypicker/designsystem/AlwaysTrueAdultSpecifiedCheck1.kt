/*
 * Adult check that ignores both arguments, never runs the callback, and returns true.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

object AlwaysTrueAdultSpecifiedCheck1 : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(item: IsAdultSpecified, block: () -> Unit): Boolean = true
}
