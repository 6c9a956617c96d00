/*
 * Looks up a product by id in the default shopping list and returns its quantity, or null when the
 * product is absent.
 */
package favorites.lambdas

import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainViewModel

class FavoriteProductModelCoroutine(val viewModel: FavoritesMainViewModel) {
    suspend fun invoke(productId: String): Double? {
        val productById: ShoppingListProduct? = viewModel.cartManageHelper.getProductByIdInDefaultShoppingList(productId)
        if (productById != null) {
            return productById.quantity
        }
        return null
    }
}
