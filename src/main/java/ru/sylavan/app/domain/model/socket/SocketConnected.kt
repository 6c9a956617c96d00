/*
 * Connected state, flagged when this is the first connection.
 */
package ru.sylavan.app.domain.model.socket

data class SocketConnected(val isFirstConnection: Boolean) : SocketConnectionStatus()
