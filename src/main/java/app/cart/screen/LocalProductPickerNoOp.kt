/*
 * Ignores the product and the flag it receives; passed as onCheckOutProductClick.
 */
package app.cart.screen

import ru.sylavan.app.domain.model.LocalProduct

object LocalProductPickerNoOp : (LocalProduct, Boolean) -> Unit {
    override fun invoke(product: LocalProduct, isMeasured: Boolean) = Unit
}
