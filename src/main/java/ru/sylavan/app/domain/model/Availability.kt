package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Moshi maps the "stateId" JSON value to State by constant name, so an unknown value fails
 * parsing. Every key but stateId may be absent (its generated adapter builds the rest from these
 * defaults).
 */
@JsonClass(generateAdapter = true)
data class Availability constructor(
    @Json(name = "id") val storeId: Int? = null,
    @Json(name = "name") val name: String = "",
    @Json(name = "active_true_text") val active_true_text: String? = null,
    @Json(name = "active_false_text") val active_false_text: String? = null,
    @Json(name = "selected") val selected: Boolean? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "stateId") val state: State,
    @Json(name = "dateNextDelivery") val dateNextDelivery: LocalDateTime? = null,
) {
    /**
     * Renaming a constant breaks parsing of the matching server value.
     */
    enum class State {
        AVAILABLE, AVAILABLE_FROM_DATE, IN_ANOTHER_STORE, NOT_AVAILABLE
    }
}
