/*
 * Adult-confirmation handler that always returns true and never runs onAccept.
 */
package app.cart.screen

import ru.sylavan.app.domain.model.IsAdultSpecified

object AdultSpecifiedNoOp : ((IsAdultSpecified, () -> Unit) -> Boolean) {
    override fun invoke(
        adultSpec: IsAdultSpecified,
        onAccept: () -> Unit,
    ): Boolean = true
}
