/*
 * Converts a disclaimer response between JSON and DisclaimerInfoResponse with Moshi, mapping the
 * key bottom_header to title and bottom_text to text. Reading and writing share one options table
 * and one nullable String adapter, so either field may be absent or null in both directions.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisclaimerInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisclaimerInfoResponse>(){

    /**
     * Indexes here must match the when branches in fromJson: 0 is title, 1 is text.
     */
    private val options = JsonReader.Options.of(
        "bottom_header",
        "bottom_text"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun fromJson(reader : JsonReader): DisclaimerInfoResponse {
        var title: String? = null
        var text: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 because no listed key matched and it leaves the name
                    // unconsumed, so the name is skipped before its value; unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return DisclaimerInfoResponse(
            title = title,
            text = text
        )
    }

    override fun toJson(writer : JsonWriter, value_: DisclaimerInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bottom_header")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("bottom_text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DisclaimerInfoResponse)"
}
