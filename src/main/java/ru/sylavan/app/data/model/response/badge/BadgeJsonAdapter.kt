/*
 * Converts Badge to and from JSON in Moshi's streaming style, mapping the snake_case keys to Badge
 * properties. fromJson walks the object once and dispatches on the key's index in options. Each
 * key feeds a local variable; the two required ones are checked only after the object closes.
 * toJson writes the same six keys back in a fixed order.
 */
package ru.sylavan.app.data.model.response.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {

    /**
     * The order of these names sets the indices that selectName returns, which the when branches
     * in fromJson rely on; reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "display_type",
            "group",
            "icon",
            "main_text",
            "additional_text",
            "background",
        )

    private val displayTypeAdapter: JsonAdapter<BadgeDisplayType> =
        moshi.adapter(BadgeDisplayType::class.java, emptySet(), "displayType")

    private val placementAdapter: JsonAdapter<BadgePlacement> =
        moshi.adapter(BadgePlacement::class.java, emptySet(), "group")

    /**
     * One adapter serves the icon, main text and additional text fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconURL")

    private val backgroundAdapter: JsonAdapter<BadgeBackground?> =
        moshi.adapter(BadgeBackground::class.java, emptySet(), "background")

    override fun toString(): String = "GeneratedJsonAdapter(Badge)"

    override fun fromJson(reader: JsonReader): Badge {
        reader.beginObject()
        var displayType: BadgeDisplayType? = null
        var group: BadgePlacement? = null
        var iconURL: String? = null
        var mainText: String? = null
        var additionalText: String? = null
        var background: BadgeBackground? = null
        // A key repeated in the object is read again, and its last value overwrites the earlier
        // ones.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws at once; an absent key is
                // caught later by missingProperty.
                0 -> displayType = displayTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayType",
                    "display_type",
                    reader
                )
                1 -> group = placementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "group",
                    "group",
                    reader
                )
                // Optional fields stay null whether the key is absent or holds null.
                2 -> iconURL = stringAdapter.fromJson(reader)
                3 -> mainText = stringAdapter.fromJson(reader)
                4 -> additionalText = stringAdapter.fromJson(reader)
                5 -> background = backgroundAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked here, after endObject, so a missing display_type or group
        // throws a data exception that names both the property and the JSON key.
        return Badge(
            displayType = displayType
                ?: throw Util.missingProperty("displayType", "display_type", reader),
            group = group ?: throw Util.missingProperty("group", "group", reader),
            iconURL = iconURL,
            mainText = mainText,
            additionalText = additionalText,
            background = background,
        )
    }

    /**
     * Always writes all six keys, including those whose values are null.
     */
    override fun toJson(writer: JsonWriter, value_: Badge?) {
        // A null Badge cannot be written by this adapter itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_type")
        displayTypeAdapter.toJson(writer, value_.displayType)
        writer.name("group")
        placementAdapter.toJson(writer, value_.group)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.iconURL)
        writer.name("main_text")
        stringAdapter.toJson(writer, value_.mainText)
        writer.name("additional_text")
        stringAdapter.toJson(writer, value_.additionalText)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.endObject()
    }
}
