package ru.sylavan.app.presentation.chat.model

/**
 * Deals with loading additional history
 */
object LoadHistoryButton : ChatItem()
