/*
 * Holds a list of code strings. Constructed without arguments, it carries the six default codes
 * below.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlFilterRequest(
    @Json(name = "code")
    val code: List<String> = listOf(
        "url_agreementPD",
        "url_agreementPL",
        "url_agreementIM",
        "url_agreementCL",
        "url_payments",
        "url_children_rules"
    )
)
