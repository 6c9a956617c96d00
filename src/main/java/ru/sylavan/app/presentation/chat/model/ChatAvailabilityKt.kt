/*
 * Maps chat settings to availability: all-day working wins, otherwise the working start and end
 * times are kept.
 */
@file:JvmName("ChatAvailabilityKt")

package ru.sylavan.app.presentation.chat.model

import ru.sylavan.app.domain.model.socket.chat.ChatSettings

fun ChatSettings.getChatAvailability(): ChatAvailability =
    if (allDayWorking) AvailableAllDay else AvailableInWorkingHours(
        workingTimeStart,
        workingTimeEnd,
    )
