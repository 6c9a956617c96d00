/*
 * Reads and writes socket events carried inside a WrappedChatEvent envelope whose "type" field
 * selects the event kind. Reading checks the raw first argument's "type" against this adapter's
 * wrappedEventType, and only on a match parses the envelope as WrappedChatEvent<eventClass> and
 * returns its payload. Writing does the reverse, wrapping the event with this adapter's type.
 */
package ru.sylavan.app.data.datasource.api.socket.adapter

import org.json.JSONObject
import ru.sylavan.app.data.model.event.WrappedChatEvent
import ru.sylavan.app.domain.model.RawSocketServerEvent
import ru.sylavan.app.extension.parseJson
import ru.sylavan.app.extension.toJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Адаптер который ищет в принятом сообщении wrapper событие по типу [WrappedChatEvent.Type]
 *
 * @see [WrappedChatEvent]
 */
class WrappedEventAdapter<T : Any>(
    private val wrappedEventType: WrappedChatEvent.Type,
    private val moshi: Moshi
) : SocketEventAdapter<T> {

    override fun fromRawEvent(rawEvent: RawSocketServerEvent, eventClass: Class<T>): T? {
        return try {
            val string = rawEvent.first?.toString() ?: return null
            val json = JSONObject(string)
            // A mismatched type gives null. A missing "type" key or invalid JSON throws, and the
            // catch below turns that into null.
            if (json.getString("type") == wrappedEventType.typeName) {
                return moshi.parseJson<WrappedChatEvent<T>>(
                    string, Types.newParameterizedType(
                        WrappedChatEvent::class.java,
                        eventClass
                    )
                )?.payload
            }
            null
        } catch (e: Throwable) {
            null
        }
    }

    override fun toJson(event: T): String {
        val parameterizedType = Types.newParameterizedType(WrappedChatEvent::class.java, event.javaClass)
        val wrappedChatEvent = WrappedChatEvent(wrappedEventType, event)
        return moshi.toJson(wrappedChatEvent, parameterizedType)
    }
}
