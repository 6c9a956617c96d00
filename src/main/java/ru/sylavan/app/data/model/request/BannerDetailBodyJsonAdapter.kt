/*
 * Reads and writes BannerDetailBody as a JSON object with the string keys "actionId" and
 * "promoId". Both fields go through one shared String adapter. fromJson collects them in local
 * nullables while looping over the keys in any order, then fails if either key was never seen.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerDetailBodyJsonAdapter(moshi: Moshi): JsonAdapter<BannerDetailBody>() {

    private val options = JsonReader.Options.of("actionId", "promoId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "actionId")

    override fun toString() = buildString(38) { append("GeneratedJsonAdapter(BannerDetailBody)") }

    override fun fromJson(reader: JsonReader): BannerDetailBody {
        reader.beginObject()

        var actionId: String? = null
        var promoId: String? = null
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order given to options; -1 means an unknown key, and both
            // its name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> actionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId", "actionId", reader)

                1 -> promoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId", "promoId", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so when both are absent the error names
        // actionId.
        return BannerDetailBody(
            actionId = actionId ?: throw Util.missingProperty("actionId", "actionId", reader),
            promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerDetailBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are always written in this order, whatever order they arrived in.
        writer.beginObject()
        writer.name("actionId")
        stringAdapter.toJson(writer, value_.actionId)
        writer.name("promoId")
        stringAdapter.toJson(writer, value_.promoId)
        writer.endObject()
    }
}
