/*
 * Maps integer availability codes to AvailabilityStatus: 1, 2 and 4 get named values, and any
 * other code yields UNKNOWN.
 */
package ru.sylavan.app.presentation.order.detail

fun Int.toOnlineProductAvailabilityStatus() = when (this) {
    1 -> AvailabilityStatus.AVAILABLE
    2 -> AvailabilityStatus.TEMPORARY_UNAVAILABLE
    4 -> AvailabilityStatus.UNAVAILABLE
    else -> AvailabilityStatus.UNKNOWN
}

enum class AvailabilityStatus {
    AVAILABLE,
    TEMPORARY_UNAVAILABLE,
    UNAVAILABLE,
    UNKNOWN
}
