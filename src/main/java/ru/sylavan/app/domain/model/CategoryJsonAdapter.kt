/*
 * Moshi adapter that converts Category to and from JSON one field at a time. fromJson reads the
 * object once, matches each key against a fixed option list and hands the value to a delegate
 * adapter built in the constructor, skipping unknown keys. The required fields id, name and
 * colspan reject an explicit null while they are read, and they fail when the Category is
 * assembled if they were never seen. toJson writes the same eight keys in option order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    /**
     * The index of each name is what selectName returns and what the branches in fromJson match;
     * the JSON key "image" fills the imageUrl property.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "image",
        "parentId",
        "isAdult",
        "colspan",
        "categories",
        "linkType"
    )

    /**
     * This adapter serves both id and name; the elvis throws in fromJson turn a null result into
     * an error.
     */
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * javaObjectType selects the boxed Boolean, so a null isAdult can be returned rather than
     * rejected.
     */
    private val nullableBooleanAdapter =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdult")

    private val colspanAdapter =
        moshi.adapter(Colspan::class.java, emptySet(), "colspan")

    private val categoriesAdapter = moshi.adapter<List<Category>>(
        Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories"
    )

    /**
     * The boxed Int is used for the same reason, so linkType may be null.
     */
    private val nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "linkType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Category)"
    }

    /**
     * After the loop, a null id, name or colspan can only mean the key was absent, because an
     * explicit null already threw inside the loop.
     */
    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var parentId: String? = null
        var isAdult: Boolean? = null
        var colspan: Colspan? = null
        var categories: List<Category>? = null
        var linkType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so two "name" entries keep the second.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                2 -> imageUrl = nullableStringAdapter.fromJson(reader)

                3 -> parentId = nullableStringAdapter.fromJson(reader)

                4 -> isAdult = nullableBooleanAdapter.fromJson(reader)

                5 -> colspan = colspanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "colspan",
                    "colspan",
                    reader
                )

                6 -> categories = categoriesAdapter.fromJson(reader)

                7 -> linkType = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Missing required keys are reported only here, after the whole object has been consumed.
        return Category(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl = imageUrl,
            parentId = parentId,
            isAdult = isAdult,
            colspan = colspan ?: throw Util.missingProperty("colspan", "colspan", reader),
            categories = categories,
            linkType = linkType
        )
    }

    /**
     * The key names and order match the options list, so fromJson reads back the fields this
     * method writes.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.imageUrl)

        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value_.parentId)

        writer.name("isAdult")
        nullableBooleanAdapter.toJson(writer, value_.isAdult)

        writer.name("colspan")
        colspanAdapter.toJson(writer, value_.colspan)

        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)

        writer.name("linkType")
        nullableIntAdapter.toJson(writer, value_.linkType)

        writer.endObject()
    }
}
