/*
 * Reads and writes Locked as a JSON object with one optional key, locked_till. Unknown keys are
 * skipped. Both an absent key and a JSON null give a null lockedTill, so reading never throws for
 * a missing key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

internal class LockedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Locked>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locked_till")

    /**
     * Moshi has no built-in LocalDateTime adapter, so this relies on one supplied to the Moshi
     * instance.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "lockedTill")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter").append("(").append("Locked").append(")")
    }

    override fun fromJson(reader: JsonReader): Locked {
        var lockedTill: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made here, so a null value is accepted and stored.
                0 -> lockedTill = localDateTimeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Locked(
            lockedTill = lockedTill
        )
    }

    /**
     * Writing requires a non-null Locked. The locked_till key is written even when lockedTill is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: Locked?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locked_till")
        localDateTimeAdapter.toJson(writer, value_.lockedTill)
        writer.endObject()
    }
}
