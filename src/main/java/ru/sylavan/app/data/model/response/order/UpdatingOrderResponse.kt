/*
 * Holds the order state returned while an order is being edited: number, delivery method, total
 * cost, summary, chips, two saved-store entries, address, recipient, time slot, replacement,
 * payment, product groups, applied promo codes and the receipt informer text.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.ProductGroups
import ru.sylavan.app.data.model.response.AddressResponse
import ru.sylavan.app.data.model.response.SavedStoreResponse

/**
 * Every property is nullable with no default, so the adapter can build an instance from any subset
 * of keys. store_saved and pvz_saved share the SavedStoreResponse type.
 */
@JsonClass(generateAdapter = true)
data class UpdatingOrderResponse(
    @Json(name = "number") val number: String?,
    @Json(name = "delivery_method") val deliveryMethod: Int?,
    @Json(name = "total_cost") val totalCost: Double?,
    @Json(name = "summary") val summary: OrderSummaryResponse?,
    @Json(name = "chips") val chips: Collection<ChipsResponse>?,
    @Json(name = "store_saved") val storeSaved: SavedStoreResponse?,
    @Json(name = "pvz_saved") val pvzSaved: SavedStoreResponse?,
    @Json(name = "address") val address: AddressResponse?,
    @Json(name = "recipient") val recipient: RecipientResponse?,
    @Json(name = "timeslot") val timeslot: SelectedTimeSlotResponse?,
    @Json(name = "replacement") val replacement: ReplacementResponse?,
    @Json(name = "payment") val payment: PaymentMethodResponse?,
    @Json(name = "product_groups") val productGroups: Collection<ProductGroups>?,
    @Json(name = "promo_codes_applied") val appliedPromos: List<String>?,
    @Json(name = "receipt_informer") val receiptInformer: String?
)
