/*
 * Answers every adult check with true and never calls the confirmation callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.IsAdultSpecified

internal object AlwaysTrueAdultCheck : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(adult: IsAdultSpecified, onConfirmed: () -> Unit): Boolean = true
}
