/*
 * Holds a store's schedule status decoded from JSON, where nextChangeDtt maps to
 * nextChangeDateTime and may be null. The companion constants give three integer codes for
 * comparisons.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class StoreStatus(
    @Json(name = "scheduleId") val scheduleId: Int,
    @Json(name = "statusType") val statusType: Int,
    @Json(name = "nextChangeDtt") val nextChangeDateTime: LocalDateTime?,
    @Json(name = "description") val description: String
){
    companion object {
        const val ROUND_THE_CLOCK_INT = 1
        const val OPEN_INT = 2
        const val CLOSE_INT = 3
    }
}
