/*
 * Converts NonReplaceableSettingsRequest to and from a JSON object that holds one array under
 * non_replaceability_settings. Moshi builds a list adapter for
 * List<NonReplaceableSettingsItemRequest>, and that adapter resolves an adapter for each element.
 * Unknown keys are skipped. A null or missing array throws instead of producing an empty request.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NonReplaceableSettingsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonReplaceableSettingsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("non_replaceability_settings")
    /**
     * A parameterized type is required because List::class.java alone carries no element type.
     */
    private val listAdapter: JsonAdapter<List<NonReplaceableSettingsItemRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NonReplaceableSettingsItemRequest::class.java),
        emptySet(),
        "nonReplaceableSettingsItemRequest"
    )

    override fun toString() = "GeneratedJsonAdapter(NonReplaceableSettingsRequest)"

    override fun fromJson(reader: JsonReader): NonReplaceableSettingsRequest {
        var nonReplaceableSettingsItemRequest: List<NonReplaceableSettingsItemRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array fails here, while an empty array is accepted and yields an empty
                // list.
                0 -> nonReplaceableSettingsItemRequest =
                    listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonReplaceableSettingsItemRequest", "non_replaceability_settings", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is null here only when the key never appeared in the object.
        return NonReplaceableSettingsRequest(
            nonReplaceableSettingsItemRequest = nonReplaceableSettingsItemRequest
                ?: throw Util.missingProperty("nonReplaceableSettingsItemRequest", "non_replaceability_settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonReplaceableSettingsRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("non_replaceability_settings")
        listAdapter.toJson(writer, value_.nonReplaceableSettingsItemRequest)
        writer.endObject()
    }
}
