package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi maps the "stateId" JSON value to State by constant name, so an unknown value fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class Availability constructor(
    @Json(name = "id") val storeId: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "active_true_text") val active_true_text: String?,
    @Json(name = "active_false_text") val active_false_text: String?,
    @Json(name = "selected") val selected: Boolean?,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "stateId") val state: State,
    @Json(name = "dateNextDelivery") val dateNextDelivery: LocalDateTime?,
) {
    /**
     * Renaming a constant breaks parsing of the matching server value.
     */
    enum class State {
        AVAILABLE, AVAILABLE_FROM_DATE, IN_ANOTHER_STORE, NOT_AVAILABLE
    }
}
