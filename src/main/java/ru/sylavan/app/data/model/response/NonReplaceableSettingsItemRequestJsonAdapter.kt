/*
 * Converts NonReplaceableSettingsItemRequest to and from a JSON object with the keys product_id
 * and is_non_replaceable. fromJson walks the object's keys and matches each one against options by
 * index. It hands each value to the String or primitive Boolean adapter obtained from Moshi at
 * construction, and builds the object only after the loop ends. toJson writes both keys in a fixed
 * order. Both fields are required and non-null, so an explicit JSON null or a missing key ends in
 * an exception rather than a default.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NonReplaceableSettingsItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonReplaceableSettingsItemRequest>() {
    /**
     * The order of keys here fixes the indices 0 and 1 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "is_non_replaceable")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNonReplaceable")

    override fun toString() = "GeneratedJsonAdapter(NonReplaceableSettingsItemRequest)"

    override fun fromJson(reader: JsonReader): NonReplaceableSettingsItemRequest {
        var productId: String? = null
        var isNonReplaceable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, while an explicit null throws at
                // once.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> isNonReplaceable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNonReplaceable", "is_non_replaceable", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run after endObject, so a body without product_id fails here and not
        // inside the loop.
        return NonReplaceableSettingsItemRequest(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            isNonReplaceable = isNonReplaceable ?: throw Util.missingProperty("isNonReplaceable", "is_non_replaceable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonReplaceableSettingsItemRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("is_non_replaceable")
        booleanAdapter.toJson(writer, value_.isNonReplaceable)
        writer.endObject()
    }
}
