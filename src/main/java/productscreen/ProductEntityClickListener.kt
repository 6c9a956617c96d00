/*
 * A singleton product click callback whose invocation has no effect.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

public object ProductEntityClickListener : Function1<ProductEntity, Unit> {
    public override fun invoke(product: ProductEntity) {
    }
}
