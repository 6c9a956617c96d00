/*
 * Another function object that takes one product entity and does nothing with it.
 */
package app.product.compose

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

internal object ProductEntityNoOp : (ProductEntity) -> Unit {
    override fun invoke(product: ProductEntity) = Unit
}
