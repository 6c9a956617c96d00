/*
 * Converts TimeslotRestriction to and from a JSON object, following the key names declared on the
 * model. fromJson matches each key against options and hands the value to a delegate adapter
 * created once from the Moshi instance. It builds the model after the object closes. Only id is
 * required, so every other property ends up null when its key is absent or null. toJson names the
 * six keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.response.BrataVex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class TimeslotRestrictionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeslotRestriction>() {
    /**
     * Positions here are the indexes the when branches in fromJson rely on; basket_diff at index 5
     * maps to brataVex.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "title",
        "description",
        "is_applicable",
        "basket_diff",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val typeAdapter: JsonAdapter<TimeslotRestrictionType?> = moshi.adapter(
        TimeslotRestrictionType::class.java,
        emptySet(),
        "type",
    )

    /**
     * Shared by title and description; its nullable type lets either be absent or null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isApplicable",
    )

    /**
     * Built as List<BrataVex> so element types are resolved through Moshi; a null list stays
     * null rather than empty.
     */
    private val brataVexAdapter: JsonAdapter<List<BrataVex>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            BrataVex::class.java,
        ),
        emptySet(),
        "brataVex",
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TimeslotRestriction {
        reader.beginObject()
        var id: Int? = null
        var type: TimeslotRestrictionType? = null
        var title: String? = null
        var description: String? = null
        var isApplicable: Boolean? = null
        var brataVex: List<BrataVex>? = null
        // Unknown keys are consumed and skipped, name first because selectName leaves an unmatched
        // name unread; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id is the one field that rejects an explicit JSON null, and its absence
                    // fails below with missingProperty; e.g. an object holding only type and title
                    // cannot be read.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> type = typeAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> isApplicable = booleanAdapter.fromJson(reader)
                5 -> brataVex = brataVexAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TimeslotRestriction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type,
            title = title,
            description = description,
            isApplicable = isApplicable,
            brataVex = brataVex,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TimeslotRestriction?) {
        // Writing a null restriction throws; wrap the adapter with nullSafe() to emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("is_applicable")
        booleanAdapter.toJson(writer, value_.isApplicable)
        writer.name("basket_diff")
        brataVexAdapter.toJson(writer, value_.brataVex)
        writer.endObject()
    }

    /**
     * 41 is the label's exact length: 21 for the prefix, 19 for the type name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(TimeslotRestriction)") }
    }
}
