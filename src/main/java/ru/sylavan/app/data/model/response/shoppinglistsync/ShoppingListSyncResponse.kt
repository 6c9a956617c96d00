/*
 * Carries a shopping-list sync reply holding the server timestamp, the isFull flag and a product
 * list. It converts these to the domain ShoppingListUpdate.
 */
package ru.sylavan.app.data.model.response.shoppinglistsync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.ShoppingListUpdate
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
class ShoppingListSyncResponse(
    @Json(name = "serverDtt") val serverDateTime: OffsetDateTime,
    val isFull: Boolean,
    val products: List<SyncedProductFromListResponse>
) {
    /**
     * with() brings the companion's List extension into scope. The timestamp and flag pass through
     * unchanged.
     */
    fun toShoppingListUpdate(): ShoppingListUpdate =
        ShoppingListUpdate(
            serverDateTime,
            isFull,
            with(SyncedProductFromListResponse) { products.toProductFromListResponse() }
        )
}
