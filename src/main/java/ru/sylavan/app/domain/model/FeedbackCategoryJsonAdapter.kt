/*
 * Converts FeedbackCategory to and from a JSON object with the keys id, name and subcategories.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys. It then builds
 * the category, so every key must be present and non-null. toJson writes the three keys in a fixed
 * order. The subcategory list goes through Moshi's List<FeedbackSubject> adapter from the same
 * Moshi instance.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackCategory>() {

    /**
     * The index order must match the when branches in fromJson: 0 is id, 1 is name and 2 is
     * subcategories.
     */
    private val options = JsonReader.Options.of("id", "name", "subcategories")

    private val idAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nameAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )

    private val subcategoriesAdapter = moshi.adapter<List<FeedbackSubject>>(
        Types.newParameterizedType(List::class.java, FeedbackSubject::class.java),
        emptySet(),
        "subcategories"
    )

    override fun fromJson(reader: JsonReader): FeedbackCategory {
        var id: Int? = null
        var name: String? = null
        var subcategories: List<FeedbackSubject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once with unexpectedNull.
                // A repeated key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                2 -> subcategories = subcategoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subcategories",
                    "subcategories",
                    reader
                )
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value. For example, in {"id":1,"extra":[2]} the key extra
                    // and its whole array are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here with missingProperty.
        // An empty subcategories array is accepted.
        return FeedbackCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subcategories = subcategories
                ?: throw Util.missingProperty("subcategories", "subcategories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("subcategories")
        subcategoriesAdapter.toJson(writer, value_.subcategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(FeedbackCategory)") }
}
