/*
 * Disconnected state that keeps the reason text and classifies who ended the connection.
 */
package ru.sylavan.app.domain.model.socket

data class SocketDisconnected(val reason: String) : SocketConnectionStatus() {

    /**
     * Exact match against the two constants only; any other reason makes both flags false.
     */
    val disconnectedByServer: Boolean get() = reason == IO_SERVER_DISCONNECT
    val disconnectedByUser: Boolean get() = reason == IO_CLIENT_DISCONNECT

    companion object {

        const val IO_CLIENT_DISCONNECT = "io client disconnect"
        const val IO_SERVER_DISCONNECT = "io server disconnect"

    }

}
