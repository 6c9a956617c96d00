/*
 * Converts SettingsResponse to and from JSON, where the single common_toggles object is required
 * and must not be null. Reading hands the nested object to the AppCommonToggles adapter obtained
 * from Moshi, and writing emits the same key through that adapter.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantExplicitType", "LocalVariableName")
class SettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "common_toggles")

    private val appCommonTogglesAdapter: JsonAdapter<AppCommonToggles> =
        moshi.adapter(AppCommonToggles::class.java, emptySet(), "featureToggles")

    /**
     * Capacity 38 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 16
     * of the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SettingsResponse").append(')') 
    }

    override fun fromJson(reader: JsonReader): SettingsResponse {
        var featureToggles: AppCommonToggles? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, while an absent key is caught after the loop by
                // missingProperty. Unknown keys are skipped, so an extra key beside common_toggles
                // is ignored.
                0 -> featureToggles = appCommonTogglesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureToggles",
                        "common_toggles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsResponse(
            featureToggles = featureToggles ?: throw Util.missingProperty("featureToggles",
                    "common_toggles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("common_toggles")
        appCommonTogglesAdapter.toJson(writer, value_.featureToggles)
        writer.endObject()
    }
}
