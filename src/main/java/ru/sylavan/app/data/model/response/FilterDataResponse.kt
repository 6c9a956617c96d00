/*
 * JSON model of filter options: five lists of BaseFilterItemResponse under snake_case JSON names,
 * plus a load_more flag. Moshi treats every field as required, since none is nullable or has a
 * default.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDataResponse(
    @Json(name = "operation_category") val operationCategory: List<BaseFilterItemResponse>,
    @Json(name = "buy_method") val buyMethod: List<BaseFilterItemResponse>,
    @Json(name = "operation_type") val operationType: List<BaseFilterItemResponse>,
    @Json(name = "order_status") val orderStatus: List<BaseFilterItemResponse>,
    @Json(name = "gm") val gm: List<BaseFilterItemResponse>,
    @Json(name = "load_more") val loadMore: Boolean,
)
