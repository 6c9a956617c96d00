/*
 * Reads and writes IndividualOfferConditions as a JSON object with four optional string keys
 * through Moshi's streaming API. fromJson matches each name against a prebuilt options table and
 * decodes matched values with one String adapter shared by all four fields. Anything else is
 * skipped. A missing key leaves its field null, and so does a value the adapter returns as null.
 * toJson always writes all four keys in a fixed order and hands each value, null or not, to the
 * same adapter.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IndividualOfferConditionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IndividualOfferConditions>() {

    /**
     * Positions 0 to 3 here must line up with the when branches in fromJson; reordering one side
     * alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "header",
        "text",
        "description",
        "image"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bannerHeader"
    )

    override fun toString(): String = "GeneratedJsonAdapter(IndividualOfferConditions)".toString()

    override fun fromJson(reader: JsonReader): IndividualOfferConditions {
        reader.beginObject()
        var bannerHeader: String? = null
        var bannerText: String? = null
        var description: String? = null
        var image: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and otherwise its index in the
            // table.
            val selectIndex: Int = reader.selectName(options)
            when (selectIndex) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, unlike in adapters with required fields, because every
                // target property is nullable. A repeated key overwrites the earlier value.
                0 -> bannerHeader = stringAdapter.fromJson(reader)
                1 -> bannerText = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> image = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return IndividualOfferConditions(
            bannerHeader = bannerHeader,
            bannerText = bannerText,
            description = description,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: IndividualOfferConditions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.bannerHeader)
        writer.name("text")
        stringAdapter.toJson(writer, value_.bannerText)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
