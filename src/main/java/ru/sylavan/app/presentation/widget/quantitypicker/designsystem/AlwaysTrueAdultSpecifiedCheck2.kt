package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

/**
 * Always answers true and leaves the callback uncalled.
 */
object AlwaysTrueAdultSpecifiedCheck2 : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(p1: IsAdultSpecified, p2: () -> Unit): Boolean = true
}
