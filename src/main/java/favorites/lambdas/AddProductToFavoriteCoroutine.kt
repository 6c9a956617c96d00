/*
 * Suspending step that adds the item to favorites using a copy of its local product with quantity
 * 0.0, tagged with the favourites screen. It then updates that element in the grouped paginator
 * and reloads tab-bar data.
 */
package favorites.lambdas

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.updateDataElementInGroupPaginator
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel

class AddProductToFavoriteCoroutine(
    val viewModel: FavoritesMainViewModel,
    val data: ProductEntityWithBadgeCacheData
) {
    suspend fun invoke() {
        // localProduct must be set, or the !! throws NullPointerException before anything is
        // added.
        viewModel.catalogInteractor.addProductToFavorite(data.item.id, data.localProduct!!.copy(quantity = 0.0), EcomScreen.FAVOURITES)
        viewModel.paginator.updateDataElementInGroupPaginator(data, true, true)
        viewModel.getTabBarData()
    }
}
