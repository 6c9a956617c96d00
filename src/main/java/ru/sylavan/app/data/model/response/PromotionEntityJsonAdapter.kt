/*
 * Converts between JSON objects with snake_case keys and PromotionEntity values. Reading walks the
 * object key by key and matches each key against a fixed option table. Each value is handed to a
 * type-specific Moshi adapter and kept in a local, and the entity is built once the object closes.
 * Only type is required; the other eight properties may be absent or null. Writing emits all nine
 * keys in one fixed order through the same adapters, so a value that is read and written again
 * keeps its key names.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

class PromotionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionEntity>() {
    /**
     * Key order here defines the indexes that selectName returns and that the when branches in
     * fromJson expect; reordering one without the other sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "discount_percent", "chips_text", "badge_text", "badge_text_additional", "date_end", "price_comments", "offer_text", "deeplink")
    /**
     * Non-null Int adapter for type, the only required property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")
    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing, so
     * discount_percent stays optional.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPercent")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chipsText")
    private val dateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "dateEnd")
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "priceComments")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(PromotionEntity)"
    }

    public override fun fromJson(reader: JsonReader): PromotionEntity {
        reader.beginObject()
        var type: Int? = null
        var discountPercent: Int? = null
        var chipsText: String? = null
        var badgeText: String? = null
        var badgeTextAdditional: String? = null
        var dateEnd: LocalDateTime? = null
        var priceComments: List<String>? = null
        var offerText: String? = null
        var deeplink: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any key not in the
            // table.
            val index = reader.selectName(options)
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (index) {
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays
                    // aligned on the next key; for example an extra "id": 5 is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = intAdapter.fromJson(reader)
                    // An explicit JSON null for type is rejected here, separately from the
                    // missing-key check after the loop.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> discountPercent = nullableIntAdapter.fromJson(reader)
                2 -> chipsText = stringAdapter.fromJson(reader)
                3 -> badgeText = stringAdapter.fromJson(reader)
                4 -> badgeTextAdditional = stringAdapter.fromJson(reader)
                5 -> dateEnd = dateTimeAdapter.fromJson(reader)
                6 -> priceComments = stringListAdapter.fromJson(reader)
                7 -> offerText = stringAdapter.fromJson(reader)
                8 -> deeplink = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reached when type never appeared: {"discount_percent": 10} leaves type null and fails
        // with a missing-property error instead of building an entity.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else {
            return PromotionEntity(type.toInt(), discountPercent, chipsText, badgeText, badgeTextAdditional, dateEnd, priceComments, offerText, deeplink)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PromotionEntity?) {
        // A null entity is refused; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written even for null properties; whether null entries survive in the
            // output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("type")
            intAdapter.toJson(writer, value_.type)
            writer.name("discount_percent")
            nullableIntAdapter.toJson(writer, value_.discountPercent)
            writer.name("chips_text")
            stringAdapter.toJson(writer, value_.chipsText)
            writer.name("badge_text")
            stringAdapter.toJson(writer, value_.badgeText)
            writer.name("badge_text_additional")
            stringAdapter.toJson(writer, value_.badgeTextAdditional)
            writer.name("date_end")
            dateTimeAdapter.toJson(writer, value_.dateEnd)
            writer.name("price_comments")
            stringListAdapter.toJson(writer, value_.priceComments)
            writer.name("offer_text")
            stringAdapter.toJson(writer, value_.offerText)
            writer.name("deeplink")
            stringAdapter.toJson(writer, value_.deeplink)
            writer.endObject()
        }
    }
}
