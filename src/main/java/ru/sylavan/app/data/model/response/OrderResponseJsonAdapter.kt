/*
 * Converts OrderResponse to and from a JSON object with snake_case keys such as "is_disable".
 * fromJson matches each key against options by index, keeps the values in locals and builds the
 * object only after endObject, while toJson writes all six keys in a fixed order. Delegate
 * adapters are fetched from Moshi once, at construction, and fields of the same type share them.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order, from 0 for "id" to 5 for "unavailability_reason".
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "delivery_method", "description", "additional_description", "is_disable", "unavailability_reason")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "id")

    /**
     * Uses the boxed Integer, unlike intAdapter's primitive int, so a JSON null delivery_method
     * becomes a Kotlin null.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "deliveryMethod")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isDisabled")

    override fun toString() = buildString(35) { append("GeneratedJsonAdapter").append('(').append("OrderResponse").append(')') }

    override fun fromJson(reader: JsonReader): OrderResponse {
        var id: Int? = null
        var deliveryMethod: Int? = null
        var description: String? = null
        var additionalDescription: String? = null
        var isDisabled: Boolean? = null
        var unavailabilityReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for id or is_disable fails at once with unexpectedNull, and a
                // repeated key keeps its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> deliveryMethod = nullableIntAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> additionalDescription = nullableStringAdapter.fromJson(reader)
                4 -> isDisabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDisabled", "is_disable", reader)
                5 -> unavailabilityReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or is_disable throws missingProperty here, while the four nullable fields
        // may stay null.
        return OrderResponse(id ?: throw Util.missingProperty("id", "id", reader), deliveryMethod, description, additionalDescription, isDisabled ?: throw Util.missingProperty("isDisabled", "is_disable", reader), unavailabilityReason)
    }

    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("delivery_method")
        // Null fields reach the writer as null values, which the writer may drop depending on its
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("additional_description")
        nullableStringAdapter.toJson(writer, value_.additionalDescription)
        writer.name("is_disable")
        booleanAdapter.toJson(writer, value_.isDisabled)
        writer.name("unavailability_reason")
        nullableStringAdapter.toJson(writer, value_.unavailabilityReason)
        writer.endObject()
    }
}
