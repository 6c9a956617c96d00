/*
 * Implements a two-argument check that returns true and never calls the supplied bottom-sheet
 * callback.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

private object DsAdultSpecifiedTrueAction : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(adultSpecified: IsAdultSpecified, showBottomSheet: () -> Unit): Boolean = true
}
