package ru.sylavan.app.presentation.chat.model

/**
 * Chat availability type
 */
sealed class ChatAvailability
