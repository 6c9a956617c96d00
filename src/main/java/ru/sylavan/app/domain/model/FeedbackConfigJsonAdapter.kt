/*
 * Converts FeedbackConfig to and from a JSON object whose keys subjects and categories fill
 * feedbackTypes and feedbackCategories. fromJson collects both lists in any order and skips other
 * keys. Both must be present and non-null. toJson writes subjects, then categories. Each list goes
 * through a Moshi list adapter, which uses the FeedbackSubject or FeedbackCategory element adapter
 * from the same Moshi instance.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackConfig>() {

    /**
     * These are the JSON names, not the property names. Index 0 is subjects and 1 is categories,
     * matching the when branches.
     */
    private val options = JsonReader.Options.of("subjects", "categories")

    private val feedbackTypesAdapter =
        moshi.adapter<List<FeedbackSubject>>(
            Types.newParameterizedType(
                List::class.java,
                FeedbackSubject::class.java
            ),
            emptySet(), "feedbackTypes"
        )

    private val feedbackCategoriesAdapter =
        moshi.adapter<List<FeedbackCategory>>(
            Types.newParameterizedType(
                List::class.java,
                FeedbackCategory::class.java
            ),
            emptySet(), "feedbackCategories"
        )


    override fun fromJson(reader: JsonReader): FeedbackConfig {
        var feedbackTypes: List<FeedbackSubject>? = null
        var feedbackCategories: List<FeedbackCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property and the JSON key, so a null subjects value reports
                // both feedbackTypes and subjects.
                0 -> feedbackTypes = feedbackTypesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedbackTypes", "subjects", reader)
                1 -> feedbackCategories = feedbackCategoriesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedbackCategories", "categories", reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so skipName must come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is missing from the object, construction fails here. Empty arrays give
        // empty lists.
        return FeedbackConfig(
            feedbackTypes = feedbackTypes
                ?: throw Util.missingProperty("feedbackTypes", "subjects", reader),
            feedbackCategories = feedbackCategories
                ?: throw Util.missingProperty("feedbackCategories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackConfig?) {
        // Null is rejected here; callers that may pass null need the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subjects")
        feedbackTypesAdapter.toJson(writer, value_.feedbackTypes)
        writer.name("categories")
        feedbackCategoriesAdapter.toJson(writer, value_.feedbackCategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(FeedbackConfig)") }
}
