package ru.sylavan.app.data.datasource.api.socket.adapter

import ru.sylavan.app.domain.model.RawSocketServerEvent

/**
 * Конвертирует события полученные от сервера [RawSocketServerEvent] в объекты T, а так же
 * отправляемые на сервер объекты [T] в [String] (Json)
 */
interface SocketEventAdapter<T : Any> {

    /**
     * Returns null when the event cannot be converted to T. Callers must treat null as "not this
     * event".
     */
    fun fromRawEvent(rawEvent: RawSocketServerEvent, eventClass: Class<T>): T?

    fun toJson(event: T): String

}
