/*
 * Reads and writes FirstLevelEntity JSON. fromJson scans the object's keys, matching them by their
 * index in options, and fills four local slots. It then applies the constructor's defaults itself,
 * so type is the only key that must be present. Promotions and thematics share one adapter for
 * ItemsResponse of CategoryEntityV2 collections, while category groups use a separate nullable
 * adapter; all three adapters come from the injected Moshi instance. toJson writes the four keys
 * back in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * FirstLevelEntity(
 *   @Json(name = "type")
 *   val type: Int,
 *   @Json(name = "payload_promotions")
 *   val payload_promotions: ItemsResponse<Collection<CategoryEntityV2>> = ItemsResponse(emptyList()),
 *   @Json(name = "payload_category_groups")
 *   val payload_category_groups: GroupItems?,
 *   @Json(name = "payload_thematics")
 *   val payload_thematics: ItemsResponse<Collection<CategoryEntityV2>> = ItemsResponse(emptyList()),
 * )
 * ```
 */
class FirstLevelEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FirstLevelEntity>() {

    /**
     * Indices 0 to 3 here match the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "payload_promotions",
        "payload_category_groups",
        "payload_thematics",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "type",
    )
    /**
     * One adapter handles both payload_promotions and payload_thematics because they share the
     * nested type, built as ItemsResponse of Collection of CategoryEntityV2.
     */
    private val itemsResponseAdapter =
        moshi.adapter<ItemsResponse<Collection<CategoryEntityV2>>>(
            Types.newParameterizedType(
                ItemsResponse::class.java,
                Types.newParameterizedType(
                    Collection::class.java,
                    CategoryEntityV2::class.java,
                ),
            ),
            emptySet(),
            "payload_promotions",
        )
    private val groupItemsAdapter: JsonAdapter<GroupItems?> =
        moshi.adapter(GroupItems::class.java, emptySet(), "payload_category_groups")

    /**
     * The capacity of 38 equals the label's length: 20 characters of prefix, 2 parentheses and 16
     * for the class name.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(FirstLevelEntity)") }

    override fun fromJson(reader: JsonReader): FirstLevelEntity {
        var type: Int? = null
        var payloadPromotions: ItemsResponse<Collection<CategoryEntityV2>>? = null
        var payloadCategoryGroups: GroupItems? = null
        var payloadThematics: ItemsResponse<Collection<CategoryEntityV2>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                // A payload_promotions that is present but null throws, unlike an absent one,
                // which later falls back to an empty ItemsResponse.
                1 -> payloadPromotions =
                    itemsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payload_promotions",
                        "payload_promotions",
                        reader,
                    )

                // No null check here: whatever groupItemsAdapter returns, including null, is kept
                // as it is.
                2 -> payloadCategoryGroups = groupItemsAdapter.fromJson(reader)

                3 -> payloadThematics =
                    itemsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payload_thematics",
                        "payload_thematics",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Only type is enforced; for {"type": 3} the result has type 3, empty promotions and
        // thematics, and null category groups because that slot was never assigned.
        return FirstLevelEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            payload_promotions = payloadPromotions ?: ItemsResponse(emptyList()),
            payload_category_groups = payloadCategoryGroups,
            payload_thematics = payloadThematics ?: ItemsResponse(emptyList()),
        )
    }

    /**
     * Refuses a null entity; wrapping with nullSafe() is the way to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FirstLevelEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("payload_promotions")
        itemsResponseAdapter.toJson(writer, value_.payload_promotions)
        writer.name("payload_category_groups")
        // The nullable groups value goes to its adapter unchanged, so how a null is written
        // depends on that adapter.
        groupItemsAdapter.toJson(writer, value_.payload_category_groups)
        writer.name("payload_thematics")
        itemsResponseAdapter.toJson(writer, value_.payload_thematics)
        writer.endObject()
    }
}
