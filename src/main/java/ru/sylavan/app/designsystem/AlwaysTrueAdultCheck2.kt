/*
 * Function object that answers every adult check with true and never calls the callback it
 * receives.
 */
package ru.sylavan.app.designsystem

import ru.sylavan.app.domain.model.IsAdultSpecified

class AlwaysTrueAdultCheck2 : (IsAdultSpecified, () -> Unit) -> Boolean {
    override fun invoke(p1: IsAdultSpecified, p2: () -> Unit): Boolean {
        // This is a plug
        return true
    }
}
