/*
 * Request body holding one required filter value, sent under the JSON key filter.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

const val REPLACEMENTS_INFO = "replacements_info"

@JsonClass(generateAdapter = true)
data class HintInfoRequest(
    @Json(name = "filter") val filter: Code
)
