/*
 * A private singleton callback that accepts a nullable product and ignores it.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

private data object ProductEntityNoOpFirst : (ProductEntity?) -> Unit {
    override fun invoke(product: ProductEntity?) = Unit
}
