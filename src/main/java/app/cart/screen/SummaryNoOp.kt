/*
 * Ignores the order summary, which may be null; passed as onCheckOutOrderCreatedCallback.
 */
package app.cart.screen

import ru.sylavan.app.domain.model.order.Summary

object SummaryNoOp : (Summary?) -> Unit {
    override fun invoke(summary: Summary?) = Unit
}
