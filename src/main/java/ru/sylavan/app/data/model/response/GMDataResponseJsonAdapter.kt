/*
 * Converts one GMDataResponse object to and from JSON with Moshi, mapping twelve snake_case keys
 * onto the model's properties. Reading goes through the object one key at a time. selectName turns
 * each key into an index into options, and the matching branch decodes the value with one of six
 * delegate adapters taken from the Moshi instance at construction. The values collect in nullable
 * locals until the object closes and the constructor runs. Writing emits every property in a fixed
 * order through the same delegates. Only number and gm_address may be absent or null.
 */
package ru.sylavan.app.data.model.response

import java.time.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GMDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GMDataResponse>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flag",
        "number",
        "id",
        "sum",
        "operation_type",
        "date",
        "benefit",
        "bonuses_redeem",
        "bonuses_receive",
        "gm_name",
        "gm_address",
        "position"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "flag")
    /**
     * Decodes the same String type as stringAdapter, but it is used for the two optional keys,
     * number and gm_address, whose null results are kept rather than rejected.
     */
    private val numberAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "number")
    /**
     * Shared by id, operation_type and gm_name; the label passed to Moshi does not limit which
     * fields use it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Serves sum, benefit and position.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sum")
    private val dateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "date")
    /**
     * Serves both bonuses_redeem and bonuses_receive.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "bonusesRedeem")

    /**
     * The capacity 36 is the built length: 21 characters of prefix, 14 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("GMDataResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GMDataResponse {
        // Each value starts as null, so after the loop null means its key never appeared; a key
        // seen twice keeps the later value.
        var flag: Boolean? = null
        var number: String? = null
        var id: String? = null
        var sum: Int? = null
        var operationType: String? = null
        var date: LocalDateTime? = null
        var benefit: Int? = null
        var bonusesRedeem: Double? = null
        var bonusesReceive: Double? = null
        var gmName: String? = null
        var gmAddress: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and falls to the skip branch, so extra server fields are
            // ignored instead of failing the parse.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key throws at once, naming both the Kotlin
                    // property and the JSON key.
                    flag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flag",
                        "flag",
                        reader
                    )
                }

                1 -> {
                    // No null check: an absent or null number stays null and is passed on to the
                    // constructor.
                    number = numberAdapter.fromJson(reader)
                }

                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                3 -> {
                    sum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sum",
                        "sum",
                        reader
                    )
                }

                4 -> {
                    operationType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "operationType",
                            "operation_type",
                            reader
                        )
                }

                5 -> {
                    date = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader
                    )
                }

                6 -> {
                    benefit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "benefit",
                        "benefit",
                        reader
                    )
                }

                7 -> {
                    bonusesRedeem =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bonusesRedeem",
                            "bonuses_redeem",
                            reader
                        )
                }

                8 -> {
                    bonusesReceive =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bonusesReceive",
                            "bonuses_receive",
                            reader
                        )
                }

                9 -> {
                    gmName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gmName",
                        "gm_name",
                        reader
                    )
                }

                10 -> {
                    // Read like number, so gm_address may also be null or absent.
                    gmAddress = numberAdapter.fromJson(reader)
                }

                11 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                }

                -1 -> {
                    // Both the unknown name and its whole value, nested objects or arrays
                    // included, must be consumed before the loop asks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required value still null here was never present, so missingProperty throws; an
        // object with every key except date fails on the date argument.
        return GMDataResponse(
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
            number = number,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
            operationType = operationType ?: throw Util.missingProperty(
                "operationType",
                "operation_type",
                reader
            ),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            benefit = benefit ?: throw Util.missingProperty("benefit", "benefit", reader),
            bonusesRedeem = bonusesRedeem ?: throw Util.missingProperty(
                "bonusesRedeem",
                "bonuses_redeem",
                reader
            ),
            bonusesReceive = bonusesReceive ?: throw Util.missingProperty(
                "bonusesReceive",
                "bonuses_receive",
                reader
            ),
            gmName = gmName ?: throw Util.missingProperty("gmName", "gm_name", reader),
            gmAddress = gmAddress,
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    /**
     * Non-null input only; property values are passed without checks, so a null number or
     * gmAddress goes straight to numberAdapter.
     */
    override fun toJson(writer: JsonWriter, value: GMDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and writer.name is called for number and gm_address
        // even when their values are null.
        writer.beginObject()
        writer.name("flag")
        booleanAdapter.toJson(writer, value.flag)
        writer.name("number")
        numberAdapter.toJson(writer, value.number)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("sum")
        intAdapter.toJson(writer, value.sum)
        writer.name("operation_type")
        stringAdapter.toJson(writer, value.operationType)
        writer.name("date")
        dateTimeAdapter.toJson(writer, value.date)
        writer.name("benefit")
        intAdapter.toJson(writer, value.benefit)
        writer.name("bonuses_redeem")
        doubleAdapter.toJson(writer, value.bonusesRedeem)
        writer.name("bonuses_receive")
        doubleAdapter.toJson(writer, value.bonusesReceive)
        writer.name("gm_name")
        stringAdapter.toJson(writer, value.gmName)
        writer.name("gm_address")
        numberAdapter.toJson(writer, value.gmAddress)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
