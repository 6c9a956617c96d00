package ru.sylavan.app.data.datasource.api.socket.adapter

import ru.sylavan.app.domain.model.RawSocketServerEvent
import com.squareup.moshi.Moshi

/**
 * Класс который конвертирует события полученные от сервера [RawSocketServerEvent] в объекты T, а так же
 * отправляемые на сервер объекты [T] в [String] (Json)
 *
 * @see [adapters] - хранит адаптеры для поддерживаемых в приложении событиях
 */
open class SocketEventFactory(val moshi: Moshi) {

    /**
     * Keyed by the exact event class. A subclass does not share its parent's adapter.
     */
    protected val adapters = mutableMapOf<Class<*>, SocketEventAdapter<*>>()

    /**
     * The cast is unchecked. registerEventAdapter's signature is what keeps each key paired with
     * an adapter of the same type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getAdapter(c: Class<T>): SocketEventAdapter<T> {
        // On a miss, a SimpleSocketEventAdapter is created and cached, so a custom adapter must be
        // registered before first use.
        return (adapters[c] as? SocketEventAdapter<T>) ?: SimpleSocketEventAdapter<T>(moshi).also {
            registerEventAdapter(c, it)
        }
    }

    fun <T : Any> createEventFromResponse(
        rawEvent: RawSocketServerEvent,
        responseClass: Class<T>
    ): T? {
        return getAdapter(responseClass).fromRawEvent(rawEvent, responseClass)
    }

    fun <T : Any> createEventJson(event: T): String {
        // The lookup uses the runtime class, so a subclass instance gets its own default adapter.
        return getAdapter(event.javaClass).toJson(event)
    }

    fun <T : Any> registerEventAdapter(eventClass: Class<T>, eventAdapter: SocketEventAdapter<T>) {
        // Re-registering a class replaces its earlier adapter.
        adapters[eventClass] = eventAdapter
    }


}
