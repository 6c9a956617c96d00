/*
 * Maps AppealCategoryResponse to a JSON object keyed category_id, appeal_category and
 * appeal_theme, using one Moshi adapter per property built once in the constructor. fromJson reads
 * keys in any order into nullable locals and rejects an explicit null immediately. After the
 * object closes, it throws if any key never appeared, so a returned result always has all three
 * values. Keys not in the options table are skipped. toJson writes the three keys in declaration
 * order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppealCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppealCategoryResponse>() {
    /**
     * These JSON names differ from the Kotlin property names; the error helpers below take both,
     * the property name first and the JSON name second.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "appeal_category", "appeal_theme")

    /**
     * Integer.TYPE requests the adapter for primitive int, matching the non-null Int property.
     */
    private val categoryIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(),
        "categoryId",
    )

    private val appealCategoryAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appealCategory",
    )

    private val appealThemeAdapter: JsonAdapter<List<AppealThemeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AppealThemeResponse::class.java,
            ),
            emptySet(),
            "appealTheme",
        )

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("AppealCategoryResponse").append(')') }

    override fun fromJson(reader: JsonReader): AppealCategoryResponse {
        // The locals are nullable so that null can mean the key has not been read yet; a duplicate
        // key simply overwrites the earlier value.
        var localCategoryId: Int? = null
        var localAppealCategory: String? = null
        var localAppealTheme: List<AppealThemeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localCategoryId =
                        categoryIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                }

                1 -> {
                    localAppealCategory = appealCategoryAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("appealCategory", "appeal_category", reader)
                }

                2 -> {
                    localAppealTheme = appealThemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appealTheme", "appeal_theme", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only category_id and appeal_theme passes the loop but throws
        // missingProperty for appealCategory here.
        return AppealCategoryResponse(
            categoryId = localCategoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            appealCategory = localAppealCategory ?: throw Util.missingProperty("appealCategory", "appeal_category", reader),
            appealTheme = localAppealTheme ?: throw Util.missingProperty("appealTheme", "appeal_theme", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppealCategoryResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        categoryIdAdapter.toJson(writer, value_.categoryId)
        writer.name("appeal_category")
        appealCategoryAdapter.toJson(writer, value_.appealCategory)
        writer.name("appeal_theme")
        appealThemeAdapter.toJson(writer, value_.appealTheme)
        writer.endObject()
    }
}
