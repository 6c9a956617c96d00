/*
 * Converts TimeIntervalData to and from a JSON object with the keys "id", "time_from" and
 * "time_to". fromJson reads the keys in any order into locals and records in a bit mask which ones
 * appeared. If all three appeared it calls the primary constructor; otherwise it calls a reflected
 * defaults constructor, cached in constructorRef, so that absent properties get their declared
 * defaults. Unknown keys are skipped, and a repeated key overwrites the earlier value. toJson
 * always writes all three keys in that fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeIntervalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeIntervalData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time_from", "time_to")

    /**
     * This is a primitive long adapter, so a JSON null for "id" comes back as null, and fromJson
     * turns that null into an exception.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves both time_from and time_to. Their results are not null-checked, so
     * a JSON null leaves that property null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "from")

    @Volatile
    private var constructorRef: Constructor<TimeIntervalData>? = null

    override fun fromJson(reader: JsonReader): TimeIntervalData? {
        var id: Long = 0L
        var from: String? = null
        var to: String? = null
        // Each cleared bit marks a property read from JSON; -8 means all three were present
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    from = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    to = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -8) {
            return TimeIntervalData(
                id = id,
                from = from,
                to = to
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<TimeIntervalData> = this.constructorRef ?:
            TimeIntervalData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                }
            // Example: if only id and time_from are present, the mask is -1 & ~1 & ~2 = -4. Bit 2
            // is still set, so `to` takes its declared default and the null passed for it is
            // ignored.
            return localConstructor.newInstance(
                id,
                from,
                to,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeIntervalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("time_from")
        stringAdapter.toJson(writer, value_.from)

        writer.name("time_to")
        stringAdapter.toJson(writer, value_.to)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TimeIntervalData").append(')')
    }
}
