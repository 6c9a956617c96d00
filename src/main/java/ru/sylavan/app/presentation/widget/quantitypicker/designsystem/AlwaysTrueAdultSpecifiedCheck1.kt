package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

/**
 * Always answers true and never calls the given callback.
 */
object AlwaysTrueAdultSpecifiedCheck1 : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(p1: IsAdultSpecified, p2: () -> Unit): Boolean = true
}
