/*
 * Groups receipt products under an optional department name; product_list is required but may be
 * an empty list.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptProductDepartmentsResponse(
@Json(name = "name") val name: String?,
@Json(name = "product_list") val productListResponse: List<OnlineOrderProductListResponse>
)
