/*
 * Availability case for chats that work all day.
 */
package ru.sylavan.app.presentation.chat.model

object AvailableAllDay : ChatAvailability()
