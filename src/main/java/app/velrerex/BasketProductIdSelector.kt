/*
 * Returns the product's id as the item key, ignoring the index.
 */
package app.velrerex

import ru.sylavan.app.domain.model.LocalProduct

object BasketProductIdSelector : (Int, LocalProduct) -> Any? {
    override fun invoke(index: Int, product: LocalProduct): Any? = product.id
}
