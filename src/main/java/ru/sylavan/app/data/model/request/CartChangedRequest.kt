/*
 * Request body that lists cart items, plus two optional flags, products_solution and
 * is_adding_order, that stay null unless the caller sets them.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.LocalProduct

@JsonClass(generateAdapter = true)
data class CartChangedRequest(
    @Json(name = "products") val products: Collection<CartChangedItemRequest>,
    @Json(name = "products_solution") var productSolution: Boolean? = null,
    @Json(name = "is_adding_order") var isAddingOrder: Boolean? = null
) {
    companion object {
        /**
         * Wraps a single product as a one-item request. Null inscriptions become an empty list,
         * and both flags are left null.
         */
        fun fromLocalProduct(localProduct: LocalProduct) =
            CartChangedRequest(
                listOf(
                    CartChangedItemRequest(
                        localProduct.id,
                        localProduct.quantity.toDouble(),
                        localProduct.inscriptions.orEmpty()
                    )
                )
            )
    }
}
