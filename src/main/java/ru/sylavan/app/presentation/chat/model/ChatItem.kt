package ru.sylavan.app.presentation.chat.model

/**
 * Common online chat item
 */
sealed class ChatItem
