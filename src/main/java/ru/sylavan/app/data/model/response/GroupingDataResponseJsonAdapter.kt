/*
 * Parses and writes GroupingDataResponse through Moshi, delegating the three lists to list
 * adapters for OrderDataResponse, GMDataResponse and NonCheckDataResponse. Each element is
 * therefore decoded by the adapter Moshi holds for its type. fromJson gathers values per key in
 * nullable locals, then checks the four required fields once the object is closed. nocheck_data is
 * the only key allowed to be missing or null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupingDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupingDataResponse>() {

    /**
     * The when branches in fromJson match these positions, 0 to 4, so the order must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "month_name",
        "position",
        "order_data",
        "gm_data",
        "nocheck_data"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "monthName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "position")
    /**
     * Each list adapter comes from a parameterized List type so element objects are decoded with
     * their own adapters.
     */
    private val orderDataAdapter: JsonAdapter<List<OrderDataResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderDataResponse::class.java),
        emptySet(),
        "orderData"
    )
    private val gmDataAdapter: JsonAdapter<List<GMDataResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GMDataResponse::class.java),
        emptySet(),
        "gmData"
    )
    private val nonCheckDataAdapter: JsonAdapter<List<NonCheckDataResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NonCheckDataResponse::class.java),
        emptySet(),
        "nonCheckData"
    )

    /**
     * Capacity 42 is 21 prefix characters plus 20 for the type name plus 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("GroupingDataResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GroupingDataResponse {
        // Null after the loop means the key never appeared; repeated keys overwrite earlier
        // values.
        var monthName: String? = null
        var position: Int? = null
        var orderData: List<OrderDataResponse>? = null
        var gmData: List<GMDataResponse>? = null
        var nonCheckData: List<NonCheckDataResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    monthName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "monthName",
                        "month_name",
                        reader
                    )
                }

                1 -> {
                    // A null position is rejected here rather than defaulted to zero.
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                }

                2 -> {
                    orderData = orderDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "orderData",
                        "order_data",
                        reader
                    )
                }

                3 -> {
                    gmData = gmDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gmData",
                        "gm_data",
                        reader
                    )
                }

                4 -> {
                    // Unlike the other keys, a null nocheck_data is kept as null.
                    nonCheckData = nonCheckDataAdapter.fromJson(reader)
                }

                -1 -> {
                    // Drops an unrecognised key and its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with month_name, position and order_data but no gm_data throws for gmData,
        // while a missing nocheck_data just gives a null nonCheckData.
        return GroupingDataResponse(
            monthName = monthName ?: throw Util.missingProperty(
                "monthName",
                "month_name",
                reader
            ),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            orderData = orderData ?: throw Util.missingProperty(
                "orderData",
                "order_data",
                reader
            ),
            gmData = gmData ?: throw Util.missingProperty("gmData", "gm_data", reader),
            nonCheckData = nonCheckData
        )
    }

    /**
     * All five keys are written, with nocheck_data named even when nonCheckData is null.
     */
    override fun toJson(writer: JsonWriter, value: GroupingDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month_name")
        stringAdapter.toJson(writer, value.monthName)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("order_data")
        orderDataAdapter.toJson(writer, value.orderData)
        writer.name("gm_data")
        gmDataAdapter.toJson(writer, value.gmData)
        writer.name("nocheck_data")
        nonCheckDataAdapter.toJson(writer, value.nonCheckData)
        writer.endObject()
    }
}
