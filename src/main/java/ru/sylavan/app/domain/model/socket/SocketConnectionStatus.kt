/*
 * Closed set of socket connection states, subclassed by connected/disconnected.
 */
package ru.sylavan.app.domain.model.socket

sealed class SocketConnectionStatus
