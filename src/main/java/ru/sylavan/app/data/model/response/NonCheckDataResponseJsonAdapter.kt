/*
 * Converts NonCheckDataResponse objects to and from JSON objects, passing each value to a Boolean,
 * String, LocalDateTime, Double or Int adapter that is resolved once in the constructor. fromJson
 * reads keys in any order into nullable locals and skips unknown keys. It throws on a JSON null
 * for any property except id and, after the object ends, throws for any missing key except id. It
 * then calls the constructor directly, since no property has a default. toJson writes all nine
 * keys in a fixed order and rejects a null value.
 */
package ru.sylavan.app.data.model.response

import java.time.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NonCheckDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NonCheckDataResponse>() {
    /**
     * The index of each name is what selectName returns, so the numbered branches in fromJson
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "flag",
            "id",
            "date",
            "operation_type",
            "operation_type_code",
            "description",
            "bonuses_redeem",
            "bonuses_receive",
            "position",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "flag",
        )

    /**
     * Kept apart from stringAdapter because id is the only property that may be null.
     */
    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The lookup succeeds only if the given Moshi instance has a LocalDateTime adapter registered,
     * because Moshi's built-in adapters do not cover java.time types.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "date",
        )

    /**
     * Shared by operationType, operationTypeCode and description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "operationType",
        )

    /**
     * Shared by bonusesRedeem and bonusesReceive.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "bonusesRedeem",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "position",
        )

    /**
     * The capacity 42 is the exact length of the text: 21 characters for the prefix with its
     * parenthesis, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(NonCheckDataResponse)") }

    override fun fromJson(reader: JsonReader): NonCheckDataResponse {
        reader.beginObject()
        var flag: Boolean? = null
        var id: String? = null
        var date: LocalDateTime? = null
        var operationType: String? = null
        var operationTypeCode: String? = null
        var description: String? = null
        var bonusesRedeem: Double? = null
        var bonusesReceive: Double? = null
        var position: Int? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The elvis throw turns a JSON null into an error that names both the Kotlin
                    // property and the JSON key; every branch except id follows the same pattern.
                    flag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flag",
                        "flag",
                        reader,
                    )
                }

                // id accepts a JSON null, and if the key is absent it stays null.
                1 -> id = idAdapter.fromJson(reader)

                // The registered LocalDateTime adapter alone decides how the date text is parsed.
                2 -> date = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date",
                    "date",
                    reader,
                )

                3 -> operationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "operationType",
                    "operation_type",
                    reader,
                )

                4 -> operationTypeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "operationTypeCode",
                    "operation_type_code",
                    reader,
                )

                5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader,
                )

                6 -> bonusesRedeem = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bonusesRedeem",
                    "bonuses_redeem",
                    reader,
                )

                7 -> bonusesReceive = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bonusesReceive",
                    "bonuses_receive",
                    reader,
                )

                8 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "position",
                    "position",
                    reader,
                )
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read, because keys may
        // come in any order; for example, an object without position fails with a missing-property
        // error for position even if every other key is valid.
        return NonCheckDataResponse(
            flag = flag ?: throw Util.missingProperty("flag", "flag", reader),
            id = id,
            date = date ?: throw Util.missingProperty("date", "date", reader),
            operationType = operationType ?: throw Util.missingProperty(
                "operationType",
                "operation_type",
                reader,
            ),
            operationTypeCode = operationTypeCode ?: throw Util.missingProperty(
                "operationTypeCode",
                "operation_type_code",
                reader,
            ),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
            bonusesRedeem = bonusesRedeem ?: throw Util.missingProperty(
                "bonusesRedeem",
                "bonuses_redeem",
                reader,
            ),
            bonusesReceive = bonusesReceive ?: throw Util.missingProperty(
                "bonusesReceive",
                "bonuses_receive",
                reader,
            ),
            position = position ?: throw Util.missingProperty(
                "position",
                "position",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NonCheckDataResponse?,
    ) {
        // A null value is rejected here; wrapping this adapter with nullSafe() handles null before
        // this point.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the same order as options, and id is written even when null, subject
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("flag")
        booleanAdapter.toJson(writer, value.flag)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("date")
        localDateTimeAdapter.toJson(writer, value.date)
        writer.name("operation_type")
        stringAdapter.toJson(writer, value.operationType)
        writer.name("operation_type_code")
        stringAdapter.toJson(writer, value.operationTypeCode)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("bonuses_redeem")
        doubleAdapter.toJson(writer, value.bonusesRedeem)
        writer.name("bonuses_receive")
        doubleAdapter.toJson(writer, value.bonusesReceive)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
