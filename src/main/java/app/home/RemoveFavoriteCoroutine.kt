/*
 * Suspend block that removes a product from favorites as a home-screen action. It then shows
 * loading feedback, re-renders the duplicate product entries and reloads the tab bar data.
 */
package app.home

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.general.home.HomeViewModel

class RemoveFavoriteCoroutine(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val product: ProductEntity
) : suspend () -> Unit {
    public override suspend fun invoke() {
        // The local product is sent with EcomScreen.HOME as its screen.
        viewModel.catalogInteractor.removeProductFromFavorite(product.localProduct, EcomScreen.HOME)
        viewModel.feedbackManager.makeLoadingFeedback()
        // Passing false marks the duplicated entries of this product as not favorite.
        viewModel.renderDuplicateProductsFavorite(product, false)
        viewModel.getTabBarData()
    }

}
