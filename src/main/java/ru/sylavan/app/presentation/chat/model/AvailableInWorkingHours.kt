/*
 * Availability case holding the working window's open and close times.
 */
package ru.sylavan.app.presentation.chat.model

import java.time.LocalDateTime

data class AvailableInWorkingHours(
    val openTime: LocalDateTime,
    val closeTime: LocalDateTime,
) : ChatAvailability()
