/*
 * Describes one month's grouping, with its name, position, and order, gm and nocheck data lists;
 * only nonCheckData is nullable.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupingDataResponse(
    @Json(name = "month_name")
    val monthName: String,
    @Json(name = "position")
    val position: Int,
    @Json(name = "order_data")
    val orderData: List<OrderDataResponse>,
    @Json(name = "gm_data")
    val gmData: List<GMDataResponse>,
    @Json(name = "nocheck_data")
    val nonCheckData: List<NonCheckDataResponse>?
)
