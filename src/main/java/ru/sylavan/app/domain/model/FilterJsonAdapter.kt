/*
 * Reads and writes Filter objects as JSON through Moshi, mapping snake_case keys such as
 * scale_precision and values onto the Kotlin properties accuracy and listOfValues. Reading walks
 * the object once, matching each key by its index in a prebuilt options table and handing each
 * value to a typed child adapter. The fields id, name and type are required, while the numeric and
 * list fields stay null when absent or null. Writing emits all nine keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class FilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Filter>() {
    /**
     * Index order here must match the when branches in fromJson and the key names written in
     * toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "min_value", "max_value", "min_value_checked", "max_value_checked", "scale_precision", "values")

    /**
     * Shared by both the id and name fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<Filter.Type> = moshi.adapter(Filter.Type::class.java, emptySet(), "type")

    /**
     * Uses the boxed Float type so a JSON null maps to a Kotlin null; shared by all four range
     * fields.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "minValue")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "accuracy")

    private val nullableListOfValueAdapter: JsonAdapter<List<FilterValue>?> =
        moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, FilterValue::class.java), emptySet(), "listOfValues")

    /**
     * The capacity of 28 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Filter").append(')')
    }

    override fun fromJson(reader: JsonReader): Filter {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var type: Filter.Type? = null
        var minValue: Float? = null
        var maxValue: Float? = null
        var minValueChecked: Float? = null
        var maxValueChecked: Float? = null
        var accuracy: Int? = null
        var listOfValues: List<FilterValue>? = null

        // A repeated key overwrites the earlier value, since each branch simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here, while an absent one fails
                // later in the constructor call.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> minValue = floatAdapter.fromJson(reader)
                4 -> maxValue = floatAdapter.fromJson(reader)
                5 -> minValueChecked = floatAdapter.fromJson(reader)
                6 -> maxValueChecked = floatAdapter.fromJson(reader)
                7 -> accuracy = intAdapter.fromJson(reader)
                8 -> listOfValues = nullableListOfValueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any required field still null at this point was never present in the object.
        return Filter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            minValue = minValue,
            maxValue = maxValue,
            minValueChecked = minValueChecked,
            maxValueChecked = maxValueChecked,
            accuracy = accuracy,
            listOfValues = listOfValues
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("type")
        typeAdapter.toJson(writer, value_.type)

        writer.name("min_value")
        floatAdapter.toJson(writer, value_.minValue)

        writer.name("max_value")
        floatAdapter.toJson(writer, value_.maxValue)

        writer.name("min_value_checked")
        floatAdapter.toJson(writer, value_.minValueChecked)

        writer.name("max_value_checked")
        floatAdapter.toJson(writer, value_.maxValueChecked)

        writer.name("scale_precision")
        intAdapter.toJson(writer, value_.accuracy)

        writer.name("values")
        nullableListOfValueAdapter.toJson(writer, value_.listOfValues)

        writer.endObject()
    }
}
