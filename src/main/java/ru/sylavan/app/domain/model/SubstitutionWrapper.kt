/*
 * Holds the list of SubstitutionType read from the JSON key replacementTypes.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubstitutionWrapper(
    @Json(name = "replacementTypes")
    val substitutions: List<SubstitutionType>
)
