/*
 * Shared consumer for product entities that does nothing when invoked.
 */
package productscreen

class ProductEntityConsumer2 : (ru.sylavan.app.data.model.response.secondlevel.ProductEntity) -> Unit {
    override fun invoke(entity: ru.sylavan.app.data.model.response.secondlevel.ProductEntity) {
    }

    companion object {
        val INSTANCE = ProductEntityConsumer2()
    }
}
