/*
 * Reads and writes MessageTemplate, tracking which keys were present so absent ones take the data
 * class defaults. When every key appears, fromJson calls the normal constructor; otherwise it
 * calls the Kotlin-generated defaults constructor through reflection, passing a bitmask of missing
 * parameters.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageTemplate>() {

    @Volatile
    private var constructorRef: Constructor<MessageTemplate>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "body", "name", "slug")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "id")

    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "body")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(MessageTemplate)")
    }

    override fun fromJson(reader: JsonReader): MessageTemplate {
        // This 0L is only a placeholder: when id is absent, its mask bit stays set and the
        // constructor substitutes its own default.
        var id: Long? = 0L
        var body: String? = null
        var name: String? = null
        var slug: String? = null

        reader.beginObject()
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor default
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Although id has a default, an explicit JSON null is rejected rather than
                    // treated as absent.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    body = stringNullableAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = stringNullableAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    slug = stringNullableAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Each seen key clears one low bit, so with all four present -1 becomes 0xFFFFFFF0 and the
        // plain constructor is used; for {"name":"x"} the mask is 0xFFFFFFFB and the reflective
        // path runs.
        return if (mask == 0xFFFFFFF0.toInt()) {
            MessageTemplate(
                id = id!!.toLong(),
                body = body,
                name = name,
                slug = slug
            )
        } else {
            val localConstructor: Constructor<MessageTemplate> = this.constructorRef
                ?: MessageTemplate::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the four properties, then the mask, then null for the marker
            // parameter that makes this signature distinct.
            localConstructor.newInstance(id, body, name, slug, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageTemplate?) {
        // Nulls are refused; wrap with nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("body")
        stringNullableAdapter.toJson(writer, value_.body)
        writer.name("name")
        stringNullableAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringNullableAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }
}
