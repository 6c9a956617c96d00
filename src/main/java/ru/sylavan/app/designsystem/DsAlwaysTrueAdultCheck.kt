/*
 * Ignores both the adult flag and the bottom-sheet callback and returns true for every call.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

private object DsAlwaysTrueAdultCheck : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(adultSpecified: IsAdultSpecified, showBottomSheet: () -> Unit): Boolean = true
}
