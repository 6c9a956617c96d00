/*
 * Wraps the cart operations of DatabaseRepository for domain callers. Updates and deletes pass a
 * LocalProduct straight through, while reads map each stored entry with toLocalProduct.
 */
package ru.sylavan.app.domain.shoppinglist

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.repository.DatabaseRepository

class RemoteCartInteractor(private val dbRepository: DatabaseRepository) {

    suspend fun updateLocalProduct(localProduct: LocalProduct): LocalProduct {
        return dbRepository.updateCartProduct(localProduct)
    }


    suspend fun getItemsFromCart(): Collection<LocalProduct> {
        return dbRepository.getItemsFromLocalCart().map { (it.toLocalProduct()) }
    }

    suspend fun deleteFromCart(localProduct: LocalProduct): Boolean {
        return dbRepository.deleteFromCart(localProduct)
    }

    suspend fun getProductById(id: String): LocalProduct? {
        // Null when the repository finds no entry for the id, and the safe call then skips the
        // conversion.
        return dbRepository.getCartProductById(id)?.toLocalProduct()
    }
}
