/*
 * A singleton callback over a product list and ecommerce parameters whose invocation has no
 * effect.
 */
package productscreen

import ru.sylavan.app.presentation.model.EcommerceProductParams

public object ProductListParamsListener : Function2<List<Any>, EcommerceProductParams, Unit> {
    public override fun invoke(products: List<Any>, params: EcommerceProductParams) {
    }
}
