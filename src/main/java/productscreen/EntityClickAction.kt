/*
 * A zero-argument click action. On each call it passes the state's current product item to the
 * callback, or null when there is no cached entity.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class EntityClickAction(
    private val onProductClick: (ProductEntity?) -> Unit,
    private val uiState: ProductUIState
) : () -> Unit {
    override fun invoke() {
        onProductClick(uiState.productEntityWithCacheState?.item)
    }
}
