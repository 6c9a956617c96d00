/*
 * Holds an optional name and text and a non-null product list, read from the JSON keys name, text
 * and product_list.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptOrderProductDepartmentsListResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "product_list") val productListResponse: List<ReceiptOrderProductListResponse>
)
