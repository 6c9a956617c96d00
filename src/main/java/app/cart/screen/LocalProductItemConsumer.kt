/*
 * Ignores the product it receives; CartScreenContent passes it as onProductItemClick.
 */
package app.cart.screen

import ru.sylavan.app.domain.model.LocalProduct

object LocalProductItemConsumer : (LocalProduct) -> Unit {
    override fun invoke(product: LocalProduct) = Unit
}
