/*
 * Converts NotificationInfoResponse to and from JSON objects with Moshi. The constructor resolves
 * adapters for id and type, plus one string adapter shared by the six optional text fields, and
 * builds the key table that fromJson matches names against. fromJson reads keys in a single pass
 * into locals and records in a bitmask which optional keys appeared. It then calls either the
 * primary constructor or a cached reflective constructor that applies Kotlin defaults. A missing
 * or null id or type always throws, and toJson names the eight keys in declaration order.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationInfoResponse>() {
    /**
     * selectName returns the index of the matched key in this table, so "id" is 0 and "url" is 7;
     * the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    /**
     * Although the name says nullable, fromJson rejects a null from this adapter with
     * unexpectedNull.
     */
    private val nullableNotificationTypeAdapter: JsonAdapter<NotificationType>
    /**
     * Shared by all six optional String properties, each of which may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Looked up on the first read that needs defaults and reused after that. If two first reads
     * run at once, each may look it up, and either stored result works the same.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationInfoResponse>? = null

    init {
        val of: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "text", "icon", "color", "link", "url")
        this.options = of
        // Requests the primitive int adapter, matching the non-null id: Int property.
        val adapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
        this.intAdapter = adapter
        val adapter2: JsonAdapter<NotificationType> = moshi.adapter(
            NotificationType::class.java,
            emptySet(),
            "type"
        )
        this.nullableNotificationTypeAdapter = adapter2
        val adapter3: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "title"
        )
        this.nullableStringAdapter = adapter3
    }

    override fun toString(): String {
        // Capacity 46 equals the length of the fixed label, so the builder never grows.
        return buildString(46) { append("GeneratedJsonAdapter(NotificationInfoResponse)") }
    }

    /**
     * The reader must be positioned at a JSON object. A JSON null or any other token makes
     * beginObject throw, so callers that accept null should wrap this adapter with nullSafe().
     */
    override fun fromJson(reader: JsonReader): NotificationInfoResponse? {
        reader.beginObject()
        // Bit i stands for constructor parameter i and stays set while that property is absent; -1
        // starts with every bit set. Only bits 2 to 7 (title to url) are ever cleared.
        var mask = -1
        var id: Int? = null
        var type: NotificationType? = null
        var title: String? = null
        var text: String? = null
        var icon: String? = null
        var color: String? = null
        var iLink: String? = null
        var url: String? = null
        // A repeated key is read again, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name matched no option, and selectName does not consume it, so
                    // both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val fromJson = intAdapter.fromJson(reader)
                    if (fromJson != null) {
                        id = fromJson
                    } else {
                        // An explicit null id is reported as an unexpected null, which is distinct
                        // from an absent id; the absent case is caught after the loop.
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    // An explicit null type is rejected here just like a null id.
                    val fromJson2 = nullableNotificationTypeAdapter.fromJson(reader)
                    if (fromJson2 != null) {
                        type = fromJson2
                    } else {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4) even when the JSON value is null. An explicit null
                    // still counts as provided, so the default must not replace it.
                    mask = mask and (mask and 4.inv())
                }

                3 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and (mask and 8.inv())
                }

                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and (mask and 16.inv())
                }

                5 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and (mask and 32.inv())
                }

                6 -> {
                    iLink = nullableStringAdapter.fromJson(reader)
                    mask = mask and (mask and 64.inv())
                }

                7 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (mask and 128.inv())
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed
        if (mask == -253) {
            // Reaching this branch needs mask -253: that is -1 with bits 2 to 7 cleared, since
            // 4+8+16+32+64+128 = 252 and -1 and 252.inv() = -253. id and type are only checked
            // here, so an absent key throws missingProperty.
            if (id == null) {
                throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                )
            } else if (type != null) {
                return NotificationInfoResponse(
                    id,
                    type,
                    title,
                    text,
                    icon,
                    color,
                    iLink,
                    url
                )
            } else {
                throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                )
            }
        } else {
            // The synthetic defaults constructor fills in the properties whose mask bits are still set
            val nullableConstr = constructorRef
            // The parameter list mirrors the Kotlin defaults constructor: the eight properties,
            // then an int bitmask and the marker type. If the data class's parameters change, this
            // list must change too, or getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<NotificationInfoResponse> = if (nullableConstr == null) NotificationInfoResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                NotificationType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it } else nullableConstr
            if (id == null) {
                throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                )
            } else if (type != null) {
                // Example: JSON with only id, type and title leaves mask at -1 and 4.inv() = -5.
                // Bits 3 to 7 are still set, so text, icon, color, link and url take their
                // declared null defaults. The trailing null fills the marker parameter.
                val newInstance: NotificationInfoResponse = constructor.newInstance(
                    id,
                    type,
                    title,
                    text,
                    icon,
                    color,
                    iLink,
                    url,
                    Integer.valueOf(mask),
                    null
                )
                return newInstance
            } else {
                throw Util.missingProperty(
                    "type",
                    "type",
                    reader
                )
            }
        }
    }

    /**
     * Names every key in constructor order. For a null optional value, whether the key appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is boxed because the adapter is typed as JsonAdapter<Int>.
        intAdapter.toJson(writer, Integer.valueOf(value_.id))
        writer.name("type")
        nullableNotificationTypeAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
