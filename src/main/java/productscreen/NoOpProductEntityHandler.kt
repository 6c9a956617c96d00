/*
 * A product entity callback that ignores any entity it gets, including null.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

private object NoOpProductEntityHandler : (ProductEntity?) -> Unit {
    override fun invoke(entity: ProductEntity?) = Unit
}
