/*
 * Adult-check predicate that returns true for any item and never calls the action.
 */
package ru.sylavan.app.presentation.widget.quantitypicker.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

object AlwaysTrueAdultFilter: (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(item: IsAdultSpecified, action: () -> Unit) = true
}
