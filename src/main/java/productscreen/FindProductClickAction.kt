/*
 * Turns an entity callback into a no-argument click handler that passes the state's cached product
 * item, or null.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class FindProductClickAction(
    private val onEntityClick: (ProductEntity?) -> Unit,
    private val state: ProductUIState
) : () -> Unit {
    override fun invoke() {
        onEntityClick(state.productEntityWithCacheState?.item)
    }
}
