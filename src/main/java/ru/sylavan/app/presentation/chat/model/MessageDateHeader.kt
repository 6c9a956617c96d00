/*
 * Chat list item that holds only a calendar date, with no time or zone.
 */
package ru.sylavan.app.presentation.chat.model

import java.time.LocalDate

data class MessageDateHeader(val date: LocalDate) : ChatItem()
