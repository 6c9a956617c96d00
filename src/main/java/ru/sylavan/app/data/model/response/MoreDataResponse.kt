/*
 * The top-level JSON response holding help contacts, FAQ topics, agreements and network links.
 * None of its four properties is nullable, so every key must be present.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreDataResponse(
    @Json(name = "help")
    val help: MoreDataHelpResponse,
    @Json(name = "faq_topic")
    val faqTopic: List<MoreDataFaqResponse>,
    @Json(name = "agreements")
    val agreements: List<MoreDataAgreementResponse>,
    @Json(name = "networks")
    val networks: MoreDataNetworksResponse
)
