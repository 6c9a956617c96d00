/*
 * Reads and writes CatalogUIConfig as a JSON object with two optional title-color keys. Both keys
 * go through one shared TitleColor adapter, and neither is required. A missing key, an explicit
 * null or an empty object all give a config with null colors.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CatalogUIConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogUIConfig>() {
    /**
     * Index 0 is the light color and 1 the dark color, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "light_theme_title_color",
            "dark_theme_title_color"
        )

    private val titleColorAdapter: JsonAdapter<TitleColor> =
        moshi.adapter(TitleColor::class.java, emptySet(), "lightThemeTitleColor")

    override fun fromJson(reader: JsonReader): CatalogUIConfig {
        var lightThemeTitleColor: TitleColor? = null
        var darkThemeTitleColor: TitleColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key keeps the last value
            // read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> lightThemeTitleColor = titleColorAdapter.fromJson(reader)
                1 -> darkThemeTitleColor = titleColorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CatalogUIConfig(
            lightThemeTitleColor = lightThemeTitleColor,
            darkThemeTitleColor = darkThemeTitleColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogUIConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Both names are written in this order for every non-null config, light first.
            writer.beginObject()
            writer.name("light_theme_title_color")
            titleColorAdapter.toJson(writer, value_.lightThemeTitleColor)
            writer.name("dark_theme_title_color")
            titleColorAdapter.toJson(writer, value_.darkThemeTitleColor)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(CatalogUIConfig)") }
    }
}
