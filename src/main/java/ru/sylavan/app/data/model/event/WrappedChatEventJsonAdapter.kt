/*
 * Converts WrappedChatEvent<T> to and from a JSON object with "type" and "payload" keys. Moshi
 * passes the concrete argument for T in types, and a payload adapter for it is resolved once at
 * construction, next to the adapter for the Type enum. Reading walks the keys by their position in
 * options, skips unknown keys, and checks required values only after the object closes. Writing
 * always emits type first, then payload.
 */
package ru.sylavan.app.data.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Type

class WrappedChatEventJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<WrappedChatEvent<T>>() {
    init {
        // T is the only type variable, so exactly one type argument must be supplied; types[0]
        // becomes the payload type below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }
    
    /**
     * The capacity of 38 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 16
     * for "WrappedChatEvent" and 1 for ")".
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WrappedChatEvent").append(')')
    }
    
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    
    private val typeAdapter: JsonAdapter<WrappedChatEvent.Type> =
        moshi.adapter(WrappedChatEvent.Type::class.java, emptySet(), "type")
    
    private val payloadAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "payload")
    
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): WrappedChatEvent<T> {
        var typeParam: WrappedChatEvent.Type? = null
        var payloadParam: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeParam = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                    reader)
                // A JSON null or absent payload leaves payloadParam null, and the unchecked cast
                // at construction passes that null through instead of throwing.
                1 -> payloadParam = payloadAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "type" must have appeared with a non-null value. If a key repeats, the last value read
        // wins.
        return WrappedChatEvent<T>(
            type = typeParam ?: throw missingProperty("type", "type", reader),
            payload = payloadParam as T,
        )
    }
    
    override fun toJson(writer: JsonWriter, value: WrappedChatEvent<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
