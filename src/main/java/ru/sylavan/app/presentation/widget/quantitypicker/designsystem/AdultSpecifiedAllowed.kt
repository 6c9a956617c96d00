/*
 * Singleton predicate that returns true for any IsAdultSpecified value and never invokes the
 * supplied callback.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

private object AdultSpecifiedAllowed : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(
        adultSpecified: IsAdultSpecified,
        adultCallback: () -> Unit,
    ): Boolean {
        return true
    }
}
