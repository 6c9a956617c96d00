/*
 * Wraps an entity callback as a no-argument action that passes the state's cached product item, or
 * null when there is none.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class ProductEntityCallbackAction(
    private val onEntityClick: (ProductEntity?) -> Unit,
    private val state: ProductUIState
) : () -> Unit {
    override fun invoke() {
        onEntityClick(state.productEntityWithCacheState?.item)
    }
}
