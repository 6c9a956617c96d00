/*
 * Adapts a Socket.IO listener to one event name: each callback launches a coroutine in the API's
 * chat scope that hands the event name, its raw arguments and the target flow to
 * ReceiveEventCoroutine.
 */
package app.socket

import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.sylavan.app.data.datasource.api.socket.SocketIOApi

/**
 * Forwards incoming socket events into the SharedFlow.
 */
internal class SocketEventListener(
    private val api: SocketIOApi,
    private val event: String,
    private val flow: MutableSharedFlow<Any>,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        api.chatScope.launch {
            ru.sylavan.app.data.datasource.api.socket.ReceiveEventCoroutine(event, args, flow)
        }
    }
}
