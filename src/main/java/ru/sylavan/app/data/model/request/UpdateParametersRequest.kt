/*
 * Request body for updating cart parameters. Every field defaults to null, so a caller sets only
 * the sections it sends. The companion builds a request that carries only the products list, made
 * from local products, and leaves every other section null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import ru.sylavan.app.domain.model.LocalProduct

@JsonClass(generateAdapter = true)
data class UpdateParametersRequest(
    @Json(name = "products_solution")
    var productSolution: Boolean? = null,
    @Json(name = "recipient")
    var recipient: RecipientRequest? = null,
    @Json(name = "timeslot")
    var timeslot: TimeSlotRequest? = null,
    @Json(name = "replacement")
    var replacement: ReplacementRequest? = null,
    @Json(name = "payment")
    var payment: ParametersPaymentRequest? = null,
    @Json(name = "address")
    var address: ParametersAddressRequest? = null,
    @Json(name = "promo_codes")
    var promos: List<String>? = null,
    @Json(name = "promo_codes_for_check")
    var promosForCheck: List<String>? = null,
    @Json(name = "products")
    var products: List<CartChangedItemRequest>? = null,
    @Json(name = "is_adding_order")
    var isAddingOrder: Boolean? = null,
    @Json(name = "bonuses")
    var bonuses: BonusesSubmittedRequest? = null,
    @Json(name = "non_replaceability_settings")
    var nonReplaceableSettingsItem: List<NonReplaceableSettingsItemRequest>? = null,
) {
    companion object {
        /**
         * Keeps the input order. Each quantity is converted to Double and a null inscriptions list
         * becomes an empty one, so an empty input gives a request with an empty products list
         * rather than a null one.
         */
        fun arrayFromLocalProducts(localProducts: List<LocalProduct>): UpdateParametersRequest {
            val buffer = mutableListOf<CartChangedItemRequest>()
            // Iterate over local products.
            localProducts.forEach { product ->
                // Write data.
                val item = CartChangedItemRequest(
                    id = product.id,
                    quantity = product.quantity.toDouble(),
                    inscriptions = product.inscriptions ?: emptyList(),
                )
                // Add to buffer.
                buffer.add(item)
            }
            // Return result.
            return UpdateParametersRequest(products = buffer)
        }
    }
}
