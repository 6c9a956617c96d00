/*
 * Function object that takes a list of product entities and their ecommerce product parameters. It
 * ignores both, including when the list is empty.
 */
package app.product.compose

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.model.EcommerceProductParams

internal object ProductListNoOp : (
    List<ProductEntity>,
    EcommerceProductParams
) -> Unit {
    override fun invoke(
        products: List<ProductEntity>,
        productParams: EcommerceProductParams
    ) = Unit
}
