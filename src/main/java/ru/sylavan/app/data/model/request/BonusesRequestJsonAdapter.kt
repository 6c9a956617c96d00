/*
 * Reads and writes BonusesRequest as a JSON object whose only key, "bonuses_consume", maps to the
 * Kotlin property bonusesConsume. Values go through Moshi's adapter for primitive double. While
 * reading, the result is held in a nullable Double so that an absent key can be told apart from a
 * value of 0.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusesRequestJsonAdapter(moshi: Moshi): JsonAdapter<BonusesRequest>() {

    private val options = JsonReader.Options.of("bonuses_consume")

    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "bonusesConsume")

    override fun toString() = buildString(36) { append("GeneratedJsonAdapter(BonusesRequest)") }

    override fun fromJson(reader: JsonReader): BonusesRequest {
        reader.beginObject()

        var bonusesConsume: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Error messages name both the property and the JSON key, for example
                // bonusesConsume and bonuses_consume.
                0 -> bonusesConsume = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bonusesConsume", "bonuses_consume",
                    reader
                )
            }
        }
        reader.endObject()
        return BonusesRequest(
            bonusesConsume = bonusesConsume ?: throw Util.missingProperty("bonusesConsume", "bonuses_consume", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BonusesRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("bonuses_consume")
        // A model with bonusesConsume 12.5 is written as {"bonuses_consume":12.5}.
        doubleAdapter.toJson(writer, value_.bonusesConsume)
        writer.endObject()
    }
}
