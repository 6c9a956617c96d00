/*
 * Reads and writes BrandEntity as a JSON object whose keys id, name and filter map to brandId,
 * brandName and prefilter. fromJson walks the object once and sends each key to its own delegate
 * adapter by the key's index in options. toJson writes the three keys back in a fixed order. Only
 * id is required; name and filter may be missing or null.
 */
package ru.sylavan.app.data.model.response.secondlevel

import ru.sylavan.app.data.model.response.PrefilterSettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BrandEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BrandEntity>() {

    /**
     * selectName returns a key's position in this list (0, 1 or 2) and -1 for any other name, so
     * this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "filter")

    private val brandIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "brandId")

    private val brandNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandName")

    private val prefilterAdapter: JsonAdapter<PrefilterSettings?> = moshi.adapter(PrefilterSettings::class.java, emptySet(), "prefilter")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(BrandEntity)") }

    override fun fromJson(reader: JsonReader): BrandEntity {
        var brandId: Int? = null
        var brandName: String? = null
        var prefilter: PrefilterSettings? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    brandId = brandIdAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here, and the error names both the
                    // property and the key; for example, {"id": null} throws before any later keys
                    // are read.
                    if (brandId == null) {
                        throw Util.unexpectedNull("brandId", "id", reader)
                    }
                }
                1 -> brandName = brandNameAdapter.fromJson(reader)
                2 -> prefilter = prefilterAdapter.fromJson(reader)
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value. If id never appeared, brandId is still
        // null here and missingProperty is thrown, while a missing name or filter just stays null.
        return BrandEntity(
                brandId = brandId ?: throw Util.missingProperty("brandId", "id", reader),
                brandName = brandName,
                prefilter = prefilter
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        brandIdAdapter.toJson(writer, value_.brandId)
        writer.name("name")
        brandNameAdapter.toJson(writer, value_.brandName)
        writer.name("filter")
        prefilterAdapter.toJson(writer, value_.prefilter)
        writer.endObject()
    }
}
