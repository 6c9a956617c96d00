/*
 * Serializes AppealThemeResponse as a JSON object with theme_id and appeal_theme and parses it
 * back. Reading loops over the object's keys, routes each matched one to its Moshi adapter and
 * skips the rest. The result is built only once both values have been seen; a null or missing
 * value throws. Writing emits both keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppealThemeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppealThemeResponse>() {
    /**
     * Index 0 is theme_id and index 1 is appeal_theme in the when of fromJson, so the two lists
     * must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("theme_id", "appeal_theme")

    private val themeIdAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(),
        "themeId",
    )

    private val appealThemeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appealTheme",
    )

    /**
     * 41 matches the output length: 21 prefix characters, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppealThemeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AppealThemeResponse {
        var localThemeId: Int? = null
        var localAppealTheme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localThemeId =
                        themeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("themeId", "theme_id", reader)
                }

                1 -> {
                    localAppealTheme = appealThemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appealTheme", "appeal_theme", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the result is built, so the reader leaves this object fully
        // consumed for any caller that keeps reading.
        reader.endObject()
        return AppealThemeResponse(
            themeId = localThemeId ?: throw Util.missingProperty("themeId", "theme_id", reader),
            appealTheme = localAppealTheme ?: throw Util.missingProperty("appealTheme", "appeal_theme", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppealThemeResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme_id")
        themeIdAdapter.toJson(writer, value_.themeId)
        writer.name("appeal_theme")
        appealThemeAdapter.toJson(writer, value_.appealTheme)
        writer.endObject()
    }
}
