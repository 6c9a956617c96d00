/*
 * Removes the product held in the view model's current UI state from favorites, passing
 * PRODUCT_CARD as the screen, then reloads tab bar data and refreshes with both flags false.
 */
package productscreen

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.product.root.designsystem.ProductViewModelDS

public class RemoveFromFavoriteFollowUp(
    private val viewModel: ProductViewModelDS,
) {
    public suspend fun run() {
        val productEntityWithCacheState = viewModel.uiState.value.productEntityWithCacheState
        // When the state holds no product, nothing is removed and no refresh happens.
        if (productEntityWithCacheState != null) {
            viewModel.catalogInteractor.removeProductFromFavorite(
                productEntityWithCacheState.item.localProduct,
                EcomScreen.PRODUCT_CARD,
            )
            viewModel.getTabBarData()
            viewModel.refreshData(false, false)
        }
    }
}
