/*
 * Holds the raw error payload reported when a socket connection fails.
 */
package ru.sylavan.app.domain.model.socket

data class SocketConnectError(val error: Any?)
