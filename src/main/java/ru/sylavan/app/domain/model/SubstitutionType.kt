/*
 * Moshi model pairing a code string with a value string; isChecked is mutable, defaults to false,
 * and appears in toString and JSON.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstitutionType(
    @Json(name = "code")
    val code: String,
    @Json(name = "value")
    val value: String,
    var isChecked: Boolean = false
) {
    override fun toString(): String {
        return "SubstitutionType(code=$code, value=$value, isChecked=$isChecked)"
    }
}
