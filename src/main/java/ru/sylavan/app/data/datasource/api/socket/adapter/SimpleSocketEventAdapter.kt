/*
 * Reads a socket event by parsing the string form of its first argument with Moshi into the
 * requested class. Writes an event with Moshi using its runtime class.
 */
package ru.sylavan.app.data.datasource.api.socket.adapter

import ru.sylavan.app.domain.model.RawSocketServerEvent
import ru.sylavan.app.extension.parseJson
import ru.sylavan.app.extension.toJson
import com.squareup.moshi.Moshi

/**
 * Обычный адаптер который конвертирует первый аргумент [RawSocketServerEvent]
 * в класс события [T] используя [moshi]
 */
open class SimpleSocketEventAdapter<T : Any>(private val moshi: Moshi) : SocketEventAdapter<T> {

    override fun fromRawEvent(rawEvent: RawSocketServerEvent, eventClass: Class<T>): T? {
        return try {
            // A missing first argument and any parse failure both give null.
            moshi.parseJson(rawEvent.first?.toString() ?: return null, eventClass)
        } catch (ignored: Throwable) {
            null
        }
    }

    override fun toJson(event: T): String {
        return moshi.toJson(event, event.javaClass)
    }
}
