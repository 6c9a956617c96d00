/*
 * Removes the given product from favorites, passing PRODUCT_CARD as the screen, then reloads tab
 * bar data and refreshes with both flags false, in that order.
 */
package productscreen

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.product.root.designsystem.ProductViewModelDS

public class RemoveFromFavoriteCoroutine(
    private val entity: ProductEntity,
    private val viewModel: ProductViewModelDS,
) {
    public suspend fun run() {
        viewModel.catalogInteractor.removeProductFromFavorite(entity.localProduct, EcomScreen.PRODUCT_CARD)
        viewModel.getTabBarData()
        viewModel.refreshData(false, false)
    }
}
