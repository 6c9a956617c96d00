/*
 * Singleton predicate whose result is always true, whatever IsAdultSpecified value arrives; the
 * callback is never invoked.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

private object AdultSpecifiedCheck : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(
        adultSpecified: IsAdultSpecified,
        adultCallback: () -> Unit,
    ): Boolean {
        return true
    }
}
