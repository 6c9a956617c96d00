/*
 * Describes a catalog filter read by a generated Moshi adapter. It holds optional range bounds,
 * the checked bounds, a precision and a value list.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys are snake_case, and scale_precision is stored under the name accuracy.
 */
@JsonClass(generateAdapter = true)
data class Filter(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: Type,
    @Json(name = "min_value") val minValue: Float?,
    @Json(name = "max_value") val maxValue: Float?,
    @Json(name = "min_value_checked") val minValueChecked: Float?,
    @Json(name = "max_value_checked") val maxValueChecked: Float?,
    @Json(name = "scale_precision") val accuracy: Int?,
    @Json(name = "values") val listOfValues: List<FilterValue>?,
) {
    /**
     * The filter kinds include UNKNOWN alongside the range, list and switch variants.
     */
    enum class Type {
        RANGE, LIST, SINGLE_SWITCH, MULTI_SWITCH, LAZY_LIST, UNKNOWN
    }
}
