/*
 * Singleton product callback that ignores every entity it receives, for places that require a
 * handler.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

internal object ProductEntityConsumer : Function1<ProductEntity, Unit> {
    // Intentionally does nothing.
    override fun invoke(item: ProductEntity) {
    }
}
