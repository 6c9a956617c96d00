/*
 * Moshi request body for updating an order, with every section nullable so a caller fills only
 * what it sends; the final flag maps to include_context_basket_diff.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateOrderRequest(
    @Json(name = "recipient")
    var recipient: RecipientRequest?,
    @Json(name = "timeslot")
    var timeslot: TimeSlotRequest?,
    @Json(name = "replacement")
    var replacement: ReplacementRequest?,
    @Json(name = "payment")
    var payment: PaymentRequest?,
    @Json(name = "bonuses")
    var bonuses: BonusesRequest?,
    @Json(name = "include_context_basket_diff")
    var includeContextBrataVex: Boolean?
)
