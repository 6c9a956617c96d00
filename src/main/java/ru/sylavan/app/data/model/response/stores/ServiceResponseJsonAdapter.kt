/*
 * Reads and writes ServiceResponse as a JSON object keyed service_id, name, icon, description and
 * detailed_description_link. fromJson walks the object once, storing each recognized key in a
 * nullable local, and constructs the response after endObject. toJson writes all five keys in that
 * fixed order. Three adapters are held: one for Int, one for non-null String shared by name, icon
 * and description, and one for nullable String used only by the details link.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceResponse>() {

    /**
     * Positions here are the indices matched in fromJson, from 0 for service_id through 4 for
     * detailed_description_link; reordering requires renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "service_id",
            "name",
            "icon",
            "description",
            "detailed_description_link"
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "detailsUrl"
    )

    override fun fromJson(reader: JsonReader): ServiceResponse {
        var id: Int? = null
        var name: String? = null
        var iconUrl: String? = null
        var description: String? = null
        var detailsUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required key throws unexpectedNull immediately, naming both
                // the Kotlin property and the JSON key, e.g. id and service_id.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "service_id", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "iconUrl", "icon", reader
                )
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )
                // Null is accepted here; if the key is absent, detailsUrl simply stays null.
                4 -> detailsUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys keep the last value read; missing required keys throw missingProperty.
        return ServiceResponse(
            id = id ?: throw Util.missingProperty("id", "service_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            detailsUrl = detailsUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("service_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("detailed_description_link")
        // Whether a null detailsUrl appears as a JSON null or is omitted depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.detailsUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ServiceResponse").append(')')
    }
}
