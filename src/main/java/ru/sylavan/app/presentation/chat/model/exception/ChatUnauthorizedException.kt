/*
 * Exception with a fixed message, thrown when chat authorization fails; it has no cause.
 */
package ru.sylavan.app.presentation.chat.model.exception

class ChatUnauthorizedException : Exception("Couldn't authorize to chat")
