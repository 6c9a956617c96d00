/*
 * Turns an entity click handler into a no-argument callback that reads the product from the UI
 * state when invoked.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class ProductEntityCallback(
    private val onEntityClick: (ProductEntity) -> Unit,
    private val uiState: ProductUIState,
) : () -> Unit {
    override fun invoke() {
        // Returns without calling the handler when the cached state or its item is null.
        onEntityClick(uiState.productEntityWithCacheState?.item ?: return)
    }
}
