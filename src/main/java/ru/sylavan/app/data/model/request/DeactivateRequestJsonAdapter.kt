/*
 * Serializes DeactivateRequest to a JSON object with binding_id as a string and payment_system_id
 * as a number, and parses it back. Separate String and Int adapters handle the two values.
 * fromJson holds each value in a nullable local until the object ends and then requires both.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeactivateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeactivateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "binding_id", "payment_system_id"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "systemId")

    override fun toString(): String = "GeneratedJsonAdapter(DeactivateRequest)"

    override fun fromJson(reader: JsonReader): DeactivateRequest {
        reader.beginObject()
        var id: String? = null
        // Boxed so that an unseen key can be told apart from a real value such as 0 before the
        // final check.
        var systemId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "binding_id",
                    reader
                )
                // A JSON null for payment_system_id throws here instead of becoming 0, and a
                // missing key throws missingProperty when the request is built.
                1 -> systemId = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "systemId",
                    "payment_system_id",
                    reader
                )
                -1 -> {
                    // Keys other than the two known ones are consumed with their values and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeactivateRequest(
            id = id ?: throw missingProperty("id", "binding_id", reader),
            systemId = systemId ?: throw missingProperty("systemId", "payment_system_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeactivateRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("binding_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("payment_system_id")
        intAdapter.toJson(writer, value_.systemId)
        writer.endObject()
    }
}
