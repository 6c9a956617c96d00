/*
 * Ignores the product it receives; CartScreenContent passes it as onGroupProductClick.
 */
package app.cart.screen

import ru.sylavan.app.domain.model.LocalProduct

object LocalProductConsumer : (LocalProduct) -> Unit {
    override fun invoke(product: LocalProduct) = Unit
}
