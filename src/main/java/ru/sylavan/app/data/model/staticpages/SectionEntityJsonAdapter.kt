/*
 * Reads and writes SectionEntity as a JSON object keyed section_id, section_name and pages, with
 * one Moshi delegate per field. fromJson takes keys in any order, skips unknown ones and
 * constructs the entity only after endObject, so the last value for a repeated key wins.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SectionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionEntity>() {

    override fun toString(): String = "GeneratedJsonAdapter(SectionEntity)"

    val options: JsonReader.Options = JsonReader.Options.of("section_id", "section_name", "pages")

    /**
     * The boxed Integer type is requested because the id is nullable.
     */
    val sectionIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "sectionId"
    )

    val sectionNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "sectionName"
    )

    val pagesAdapter: JsonAdapter<List<PageEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PageEntity::class.java),
        emptySet(), "pages"
    )

    override fun fromJson(reader: JsonReader): SectionEntity {
        var sectionId: Int? = null
        var sectionName: String? = null
        var pages: List<PageEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Id and name are not null-checked, so an explicit null or a missing key leaves
                // them null in the entity.
                0 -> sectionId = sectionIdAdapter.fromJson(reader)
                1 -> sectionName = sectionNameAdapter.fromJson(reader)
                2 -> pages = pagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pages", "pages", reader)
            }
        }
        reader.endObject()
        // Only pages is required: {"section_id":3,"pages":[]} yields SectionEntity(3, null,
        // emptyList()), while omitting pages throws missingProperty.
        return pages?.let { SectionEntity(sectionId, sectionName, it) }
            ?: throw Util.missingProperty("pages", "pages", reader)
    }

    /**
     * Writes all three keys every time, passing a null id or name on to their delegates.
     */
    override fun toJson(writer: JsonWriter, value_: SectionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_id")
        sectionIdAdapter.toJson(writer, value_.sectionId)
        writer.name("section_name")
        sectionNameAdapter.toJson(writer, value_.sectionName)
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }
}
