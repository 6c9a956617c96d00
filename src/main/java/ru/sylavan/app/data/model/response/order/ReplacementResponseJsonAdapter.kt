/*
 * Converts ReplacementResponse to and from JSON by matching the keys code, applied and value to
 * nullable adapters. fromJson records in a bitmask which keys appeared, then calls the primary
 * constructor when all three were read, or otherwise a reflectively found constructor that applies
 * defaults for the missing ones. The reflective constructor is looked up on first need and cached
 * for later calls.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplacementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplacementResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "applied", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "applied")

    @Volatile
    private var constructorRef: Constructor<ReplacementResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReplacementResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReplacementResponse {
        var code: String? = null
        var applied: Boolean? = null
        var value: String? = null
        // Every bit starts set; a set bit means the parameter at that position was not read: bit 0
        // code, bit 1 applied, bit 2 value.
        var `mask0` = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed as given rather than defaulted.
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }
                1 -> {
                    applied = nullableBooleanAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffd.toInt()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    `mask0` = `mask0` and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 0 to 2 are all cleared. Example: a payload with just code and value
        // leaves mask 0xfffffffa, bit 1 still set, so the reflective path runs and applied takes
        // its default.
        return if (`mask0` == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ReplacementResponse(
                code = code,
                applied = applied,
                value = value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ReplacementResponse> = this.constructorRef ?:
            ReplacementResponse::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor signature: the three values, the mask telling which
            // defaults to apply, and null for the marker parameter.
            localConstructor.newInstance(
                code,
                applied,
                value,
                `mask0`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReplacementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("applied")
        nullableBooleanAdapter.toJson(writer, value_.applied)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
