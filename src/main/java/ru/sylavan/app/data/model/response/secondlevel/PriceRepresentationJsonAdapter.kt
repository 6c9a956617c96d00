/*
 * Reads and writes PriceRepresentation as a JSON object with the keys style, main_value,
 * additional_value and special_color. Each value goes through an adapter taken from the supplied
 * Moshi at construction. When reading, an absent key leaves its property null and unknown keys are
 * skipped. When writing, all four keys are always emitted and null fields are passed on to the
 * field adapters.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceRepresentationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceRepresentation>() {

    /**
     * The index order here decides the branches in fromJson: 0 is style, 1 main_value, 2
     * additional_value, 3 special_color.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style",
        "main_value", "additional_value", "special_color")

    private val styleAdapter = moshi.adapter<Style?>(Style::class.java,
        emptySet(), "style")

    /**
     * One Int? adapter serves both main_value and additional_value. It uses the boxed Integer type
     * because both properties are nullable.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "mainValue")

    private val specialColorAdapter = moshi.adapter<SpecialColor?>(SpecialColor::class.java,
        emptySet(), "specialColor")

    override fun fromJson(reader: JsonReader): PriceRepresentation {
        reader.beginObject()
        var style: Style? = null
        var mainValue: Int? = null
        var additionalValue: Int? = null
        var specialColor: SpecialColor? = null
        // If a key appears twice in the input, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> style = styleAdapter.fromJson(reader)
                1 -> mainValue = integerAdapter.fromJson(reader)
                2 -> additionalValue = integerAdapter.fromJson(reader)
                3 -> specialColor = specialColorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a PriceRepresentation with all four
        // properties null.
        return PriceRepresentation(
            style = style,
            mainValue = mainValue,
            additionalValue = additionalValue,
            specialColor = specialColor
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to write
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PriceRepresentation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("main_value")
        integerAdapter.toJson(writer, value_.mainValue)
        writer.name("additional_value")
        integerAdapter.toJson(writer, value_.additionalValue)
        writer.name("special_color")
        specialColorAdapter.toJson(writer, value_.specialColor)
        writer.endObject()
    }

    /**
     * The capacity of 41 is exactly the length of the appended pieces: 20 + 1 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("PriceRepresentation")
        append(')')
    }
}
