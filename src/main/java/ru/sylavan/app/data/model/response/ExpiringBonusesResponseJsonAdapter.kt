/*
 * Reads and writes ExpiringBonusesResponse as a JSON object with the keys date, amount and
 * condition, all optional. The constructor asks the Moshi instance for a LocalDateTime adapter,
 * and Moshi has none of its own for java.time types, so one must be registered on that instance or
 * construction fails. fromJson fills each field from its key and skips other keys; toJson writes
 * the three keys in order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime

public class ExpiringBonusesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpiringBonusesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "amount", "condition")

    /**
     * The text format of date is decided entirely by whatever LocalDateTime adapter the Moshi
     * instance returns.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "date")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "condition")

    override fun toString(): String = "GeneratedJsonAdapter(ExpiringBonusesResponse)"

    override fun fromJson(reader: JsonReader): ExpiringBonusesResponse {
        var date: LocalDateTime? = null
        var amount: Double? = null
        var condition: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = nullableLocalDateTimeAdapter.fromJson(reader)
                // Any JSON number fits here: 12 and 12.5 both read as a Double, and a missing key
                // leaves amount null.
                1 -> amount = nullableDoubleAdapter.fromJson(reader)
                2 -> condition = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExpiringBonusesResponse(
            date = date,
            amount = amount,
            condition = condition
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpiringBonusesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableLocalDateTimeAdapter.toJson(writer, value_.date)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("condition")
        nullableStringAdapter.toJson(writer, value_.condition)
        writer.endObject()
    }
}
