/*
 * Converts between SectionDataEntity and a JSON object whose only read key is "data", a list of
 * sections handled by the Moshi adapter for List<SectionEntity>.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SectionDataEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionDataEntity>() {

    override fun toString(): String = "GeneratedJsonAdapter(SectionDataEntity)"

    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Element conversion is delegated, so each list item goes through whatever adapter Moshi
     * resolves for SectionEntity.
     */
    val dataAdapter: JsonAdapter<List<SectionEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SectionEntity::class.java),
        emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): SectionDataEntity {
        var data: List<SectionEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1; unknown keys are skipped along
            // with their values, and a repeated data key overwrites the earlier list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null value fails here, while an absent key is only detected after
                // the object ends.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return data?.let {
            SectionDataEntity(
                it
            )
        }
            ?: throw Util.missingProperty("data_", "data", reader)
    }

    override fun toJson(writer: JsonWriter, value_: SectionDataEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
