/*
 * Models the cart payload: product groups, applied promo codes, chips, an active-orders flag and a
 * summary are required, and the remaining properties are nullable.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.order.ChipsResponse
import ru.sylavan.app.data.model.response.order.SummaryResponse

@JsonClass(generateAdapter = true)
data class CartEntity(
    @Json(name = "product_groups")
    val productGroups : Collection<ProductGroups>,

    @Json(name = "promo_codes_applied")
    val promoCodesApplied : Collection<String>,

    @Json(name = "chips")
    val chips: Collection<ChipsResponse>,

    @Json(name = "active_orders")
    val activeOrders: Boolean,

    @Json(name = "summary")
    val summary: SummaryResponse,

    @Json(name = "basket_diff")
    val brataVex: List<BrataVex>?,

    @Json(name = "overweight")
    val overweight: Float?,

    @Json(name = "overweight_message")
    val overweightMessage: String?,

    @Json(name = "non_replaceability")
    val nonReplaceableData: NonReplaceableData?
) {
    /**
     * Writes the flag into the summary object passed in, which changes that shared instance. Since
     * the adapter builds CartEntity only after reading both keys, summary.activeOrders matches
     * "active_orders" whatever order the keys arrive in; copy() runs this block again.
     */
    init {
        summary.activeOrders = activeOrders
    }
}
