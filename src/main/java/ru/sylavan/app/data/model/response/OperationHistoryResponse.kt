package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null: the adapter fails if either key is missing or holds null.
 */
@JsonClass(generateAdapter = true)
data class OperationHistoryResponse(
    @Json(name = "grouping_data") val groupingData: List<GroupingDataResponse>,
    @Json(name = "filter_data") val filterData: FilterDataResponse
)
