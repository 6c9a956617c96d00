/*
 * Reads and writes SubstitutionWrapper as a JSON object whose replacementTypes key holds an array.
 * Each element goes through the adapter Moshi resolves for List<SubstitutionType>. Other keys are
 * skipped; a null array throws at once, and a missing key throws after the object closes.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SubstitutionWrapperJsonAdapter(moshi: Moshi): JsonAdapter<SubstitutionWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("replacementTypes")

    /**
     * Uses the parameterized type List<SubstitutionType> so that Moshi resolves a collection
     * adapter for that element type rather than a raw list.
     */
    private val listAdapter: JsonAdapter<List<SubstitutionType>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SubstitutionType::class.java),
        emptySet(),
        "substitutions"
    )

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(").append("SubstitutionWrapper").append(')') }
    }

    override fun fromJson(reader: JsonReader): SubstitutionWrapper {
        var substitutions: List<SubstitutionType>? = null
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> substitutions = listAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("substitutions", "replacementTypes", reader)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        return SubstitutionWrapper(
            substitutions ?: throw Util.missingProperty("substitutions", "replacementTypes", reader)
        )

    }

    /**
     * Writes the list under replacementTypes, where an empty list gives an empty array; a null
     * wrapper throws NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: SubstitutionWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("replacementTypes")
            listAdapter.toJson(writer, value_.substitutions)
            endObject()
        }
    }
}
