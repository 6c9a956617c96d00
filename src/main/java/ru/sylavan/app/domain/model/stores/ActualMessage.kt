/*
 * Holds one store message as read from JSON, with Moshi field names mapped to Kotlin properties;
 * begin and end times are LocalDateTime, while createDtt stays a raw String.
 */
package ru.sylavan.app.domain.model.stores

import java.time.LocalDateTime

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class ActualMessage(
    @com.squareup.moshi.Json(name = "messageId")
    val id: Int,

    @com.squareup.moshi.Json(name = "storeId")
    val storeId: Int,

    @com.squareup.moshi.Json(name = "text")
    val text: String,

    @com.squareup.moshi.Json(name = "beginDtt")
    val dateBegin: LocalDateTime,

    @com.squareup.moshi.Json(name = "endDtt")
    val dateEnd: LocalDateTime,

    @com.squareup.moshi.Json(name = "importance")
    val importance: Int,

    @com.squareup.moshi.Json(name = "createDtt")
    val createDtt: String
) {
    /**
     * These are named levels for importance; nothing here restricts importance to these three
     * values.
     */
    companion object {
        const val HIGH_IMPORTANCE = 3
        const val MEDIUM_IMPORTANCE = 2
        const val LOW_IMPORTANCE = 1
    }
}
