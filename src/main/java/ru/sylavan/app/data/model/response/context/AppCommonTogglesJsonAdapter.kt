/*
 * Reads and writes AppCommonToggles as a JSON object keyed by snake_case names. fromJson walks the
 * object's entries, matches each name by its index in options, and builds the toggles once the
 * object closes. toJson writes both keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppCommonTogglesJsonAdapter(moshi: Moshi) : JsonAdapter<AppCommonToggles>() {
    /**
     * The index of each name here must match the 0 and 1 branches in fromJson.
     */
    private val options = JsonReader.Options.of("is_express_delivery_allowed", "is_ai_catalog_search_allowed")
    /**
     * One adapter serves both fields because both are nullable Booleans.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isExpressDeliveryAllowed")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppCommonToggles").append(')')
    }

    override fun fromJson(reader: JsonReader): AppCommonToggles {
        reader.beginObject()
        var isExpressDeliveryAllowed: Boolean? = null
        var isAiCatalogSearchAllowed: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isExpressDeliveryAllowed = booleanAdapter.fromJson(reader)
                1 -> isAiCatalogSearchAllowed = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Names not in options are skipped along with their values, so extra keys from
                    // the server don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // A key that never appeared leaves its field null; for example, {} yields both toggles
        // null.
        return AppCommonToggles(isExpressDeliveryAllowed = isExpressDeliveryAllowed, isAiCatalogSearchAllowed = isAiCatalogSearchAllowed)
    }

    override fun toJson(writer: JsonWriter, value_: AppCommonToggles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_express_delivery_allowed")
        booleanAdapter.toJson(writer, value_.isExpressDeliveryAllowed)
        writer.name("is_ai_catalog_search_allowed")
        booleanAdapter.toJson(writer, value_.isAiCatalogSearchAllowed)
        writer.endObject()
    }
}
