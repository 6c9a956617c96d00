/*
 * Removes one product from favorites as a suspending sequence on the view model's collaborators:
 * the catalog call first, then the paginator update, haptic feedback and a tab bar data reload.
 */
package favorites.lambdas

import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.paginator.updateDataElementInGroupPaginator
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel

internal class RemoveFromFavoriteSuspendAction(
    private val viewModel: FavoritesMainViewModel,
    private val product: ProductEntityWithBadgeCacheData
) {
    suspend operator fun invoke() {
        with(viewModel) {
            catalogInteractor.removeProductFromFavorite(
                product = product.item.localProduct,
                screen = EcomScreen.FAVOURITES
            )
            // Runs only after the removal call returns; if that call throws, the list, haptics and
            // tab bar are left unchanged.
            paginator.updateDataElementInGroupPaginator(product, false, true)
            hapticInteractor.makeLoadingFeedback()
            getTabBarData()
        }
    }
}
