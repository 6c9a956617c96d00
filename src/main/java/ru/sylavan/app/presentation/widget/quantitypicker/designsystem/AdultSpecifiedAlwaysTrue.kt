/*
 * Singleton predicate that ignores both arguments, never calls the callback, and answers true in
 * every case.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

private object AdultSpecifiedAlwaysTrue : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(
        adultSpecified: IsAdultSpecified,
        adultCallback: () -> Unit,
    ): Boolean {
        return true
    }
}
