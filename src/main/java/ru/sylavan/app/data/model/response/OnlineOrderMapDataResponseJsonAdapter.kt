/*
 * Converts OnlineOrderMapDataResponse to and from JSON with Moshi for the keys scales, yandex_key
 * and yandex_url. It keeps one list adapter for scales and one string adapter for both optional
 * strings. fromJson collects values in any key order and builds the object at the end, failing
 * only when scales is absent or null. toJson writes all three keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnlineOrderMapDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineOrderMapDataResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("scales", "yandex_key", "yandex_url")

    /**
     * Each list element is read and written through Moshi's adapter for
     * OnlineOrderScalesDataResponse.
     */
    val scalesAdapter: JsonAdapter<List<OnlineOrderScalesDataResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OnlineOrderScalesDataResponse::class.java
            ), emptySet(), "scales"
        )

    // Shared by both nullable string properties.
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "yandexKey"
    )

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("OnlineOrderMapDataResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): OnlineOrderMapDataResponse {
        var scales: List<OnlineOrderScalesDataResponse>? = null
        var yandexKey: String? = null
        var yandexUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The position in options picks the branch: 0 is scales, 1 is yandex_key, 2 is
            // yandex_url, and -1 is any other key, which is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    scales = scalesAdapter.fromJson(reader)
                    if (scales == null) {
                          // This is raised as soon as scales is an explicit null, unlike an absent
                          // key, which fails only when the object is built.
                          throw Util.unexpectedNull("scales","scales",reader)
                     }
                }
                1 -> yandexKey = stringAdapter.fromJson(reader)
                // An explicit null or an absent key leaves yandexUrl null, and a repeated key
                // keeps the last value read.
                2 -> yandexUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OnlineOrderMapDataResponse(
            scales = scales ?: throw Util.missingProperty("scales", "scales", reader),
            yandexKey = yandexKey,
            yandexUrl = yandexUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineOrderMapDataResponse?) {
        if (value_ == null) {
            // Callers with values that may be null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scales")
        scalesAdapter.toJson(writer, value_.scales)
        writer.name("yandex_key")
        stringAdapter.toJson(writer, value_.yandexKey)
        writer.name("yandex_url")
        stringAdapter.toJson(writer, value_.yandexUrl)
        writer.endObject()
    }
}
