/*
 * Holds the topic's question list, parsed from the "data" key of a JSON object.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaqTopicDataQuestionsResponse(
    @Json(name = "data") val data: List<FaqTopicQuestionsResponse>,
)
