/*
 * Models one product entry in a sync reply and maps lists of these entries to domain
 * ProductFromListResponse values. The JSON names shortProduct and statusDtt map to renamed
 * properties. actionId and promoId are optional and default to null.
 */
package ru.sylavan.app.data.model.response.shoppinglistsync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import ru.sylavan.app.domain.model.ProductFromListResponse

@JsonClass(generateAdapter = true)
class SyncedProductFromListResponse(
    val productId: String,
    @Json(name = "shortProduct") val syncedShortProduct: SyncedShortProduct,
    val quantity: Double,
    val isBought: Boolean,
    val actionId: String? = null,
    val promoId: String? = null,
    @Json(name = "statusDtt") val statusChangedDateTime: OffsetDateTime
) {
    companion object {
        /**
         * Keeps the list's order and size, so an empty list maps to an empty list. Each nested
         * short product is converted through its own toShortProduct.
         */
        fun List<SyncedProductFromListResponse>.toProductFromListResponse(): List<ProductFromListResponse> =
            this.map {
                // All fields other than the short product are copied as they are, in constructor
                // order.
                ProductFromListResponse(
                    it.productId,
                    it.syncedShortProduct.toShortProduct(),
                    it.quantity,
                    it.isBought,
                    it.actionId,
                    it.promoId,
                    it.statusChangedDateTime
                )
            }
    }
}
