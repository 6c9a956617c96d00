/*
 * Reads and writes FavoriteProductResponse as a JSON object with a required "data" entity and an
 * optional "notifications" list, each handled by a sub-adapter obtained from Moshi. fromJson
 * accepts the two keys in any order and skips all others. It fails if "data" is null or missing.
 * toJson throws on a null response and writes both keys.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FavoriteProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteProductResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "notifications")

    private val favoriteProductEntityAdapter: JsonAdapter<FavoriteProductEntity> =
            moshi.adapter(FavoriteProductEntity::class.java, emptySet(), "data")

    /**
     * The list may be null, and an empty JSON array gives an empty list rather than null.
     */
    private val nullableListOfNotificationResponseAdapter:
            JsonAdapter<List<NotificationResponse>?> =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
                            NotificationResponse::class.java), emptySet(), "notifications")

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteProductResponse)"

    override fun fromJson(reader: JsonReader): FavoriteProductResponse {
        var data: FavoriteProductEntity? = null
        var notifications: List<NotificationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "data" fails here with unexpectedNull instead of being
                    // stored.
                    data = favoriteProductEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    notifications = nullableListOfNotificationResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs after endObject because "data" may follow "notifications". An object with
        // no "data" key fails with missingProperty.
        return FavoriteProductResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                notifications = notifications
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteProductResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in a fixed order, "data" first, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("data")
        favoriteProductEntityAdapter.toJson(writer, value.data)
        writer.name("notifications")
        nullableListOfNotificationResponseAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }
}
