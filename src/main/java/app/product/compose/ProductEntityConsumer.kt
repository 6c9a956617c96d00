/*
 * Consumer of a single product entity that ignores it and returns Unit.
 */
package app.product.compose

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

internal object ProductEntityConsumer : (ProductEntity) -> Unit {
    override fun invoke(product: ProductEntity) = Unit
}
