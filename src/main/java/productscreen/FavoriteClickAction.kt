/*
 * A no-argument action forwarding the UI state's current product to the favorite callback, or null
 * when none is held.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

public class FavoriteClickAction(
    private val onFavoriteClick: (ProductEntity?) -> Unit,
    private val uiState: ProductUIState,
) : Function0<Unit> {
    public override fun invoke() {
        onFavoriteClick(uiState.productEntityWithCacheState?.item)
    }
}
