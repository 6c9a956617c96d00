/*
 * Product entity consumer of the same shape, which also ignores its argument.
 */
package app.product.compose

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

internal object ProductEntityConsumerAlt : (ProductEntity) -> Unit {
    override fun invoke(product: ProductEntity) = Unit
}
