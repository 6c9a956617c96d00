package ru.sylavan.app.presentation.model

import ru.sylavan.app.presentation.widget.AvailabilityCircle

/**
 * Status text with an availability circle. Defaults are empty text and YES.
 */
data class StoreStatusItem(
    val text: String = "",
    val circleType: AvailabilityCircle.Availability = AvailabilityCircle.Availability.YES
)
