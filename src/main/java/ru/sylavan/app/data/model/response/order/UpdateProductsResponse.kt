/*
 * Describes the JSON body returned after an order's products are updated. Every field is nullable,
 * so a missing key is left as null instead of failing the parse.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.context.PurchaseMethodSolutionResponse

@JsonClass(generateAdapter = true)
data class UpdateProductsResponse(
    @Json(name = "products") val products: List<ProductResponse>?,
    @Json(name = "promo_codes") val promoCodes: List<String>?,
    // The key starts with Cyrillic U+0441, not Latin 'c'.
    @Json(name = "\u0441onditions_diff") val conditionsDiff: List<PurchaseMethodSolutionResponse>?
)
