/*
 * Converts TimeTimeSlotResponse to and from a JSON object with snake_case keys, where the key
 * "disabled" fills disable. fromJson matches each key against options and reads its value through
 * a delegate adapter fetched once from Moshi. It keeps each value in a local nullable and builds
 * the model once the object closes. id, timeslotFrom, timeslotTo, deliveryCost and applied are
 * required, while informer, restrictionId, additional and disable stay null when absent.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class TimeTimeSlotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeTimeSlotResponse>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "timeslot_from",
        "timeslot_to",
        "delivery_cost",
        "informer",
        "applied",
        "restriction_id",
        "additional",
        "disabled",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "timeslotFrom",
    )

    private val informerAdapter: JsonAdapter<SlotDateTimeInformer?> = moshi.adapter(
        SlotDateTimeInformer::class.java,
        emptySet(),
        "informer",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "applied",
    )

    /**
     * Asked for the boxed Integer type, so a JSON null for restriction_id reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "restrictionId",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "additional",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TimeTimeSlotResponse {
        reader.beginObject()
        // Each slot starts null, so after the loop a required slot that is still null means its
        // key never appeared; a repeated key overwrites the earlier value, so the last one wins.
        var id: Int? = null
        var timeslotFrom: String? = null
        var timeslotTo: String? = null
        var deliveryCost: Int? = null
        var informer: SlotDateTimeInformer? = null
        var applied: Boolean? = null
        var restrictionId: Int? = null
        var additional: Boolean? = null
        var disable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped first, then its
                    // whole value, nested arrays or objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // naming both the property and the JSON key.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    timeslotFrom = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeslotFrom", "timeslot_from", reader)
                }
                2 -> {
                    timeslotTo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeslotTo", "timeslot_to", reader)
                }
                3 -> {
                    deliveryCost = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryCost", "delivery_cost", reader)
                }
                4 -> informer = informerAdapter.fromJson(reader)
                5 -> {
                    applied = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applied", "applied", reader)
                }
                6 -> restrictionId = nullableIntAdapter.fromJson(reader)
                7 -> additional = nullableBooleanAdapter.fromJson(reader)
                8 -> disable = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked only after the object closes; e.g.
        // {"id":1,"timeslot_from":"a","timeslot_to":"b","delivery_cost":0} lacks applied and fails
        // with missingProperty, while the missing optional keys just become null.
        return TimeTimeSlotResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timeslotFrom = timeslotFrom ?: throw Util.missingProperty("timeslotFrom", "timeslot_from", reader),
            timeslotTo = timeslotTo ?: throw Util.missingProperty("timeslotTo", "timeslot_to", reader),
            deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "delivery_cost", reader),
            informer = informer,
            applied = applied ?: throw Util.missingProperty("applied", "applied", reader),
            restrictionId = restrictionId,
            additional = additional,
            disable = disable,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TimeTimeSlotResponse?) {
        // Null input throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, optional ones too; whether a null optional value comes out as a null
        // entry or is dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("timeslot_from")
        stringAdapter.toJson(writer, value_.timeslotFrom)
        writer.name("timeslot_to")
        stringAdapter.toJson(writer, value_.timeslotTo)
        writer.name("delivery_cost")
        intAdapter.toJson(writer, value_.deliveryCost)
        writer.name("informer")
        informerAdapter.toJson(writer, value_.informer)
        writer.name("applied")
        booleanAdapter.toJson(writer, value_.applied)
        writer.name("restriction_id")
        nullableIntAdapter.toJson(writer, value_.restrictionId)
        writer.name("additional")
        nullableBooleanAdapter.toJson(writer, value_.additional)
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.disable)
        writer.endObject()
    }

    /**
     * 42 is the label's exact length: 21 characters for the prefix up to the opening parenthesis,
     * 20 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(TimeTimeSlotResponse)") }
    }
}
