/*
 * Reads and writes Promotion as a JSON object with five keys. id, name and type are required,
 * while banner and feedCategoryId may be absent or null. Two JSON keys differ from their property
 * names: promotion_type maps to type and feed_category_id maps to feedCategoryId. Both names
 * appear in the errors. Each field has its own adapter, taken from the Moshi instance at
 * construction.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Promotion>() {
    /**
     * The position of each name is the index that fromJson switches on, so these names and that
     * when block must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "promotion_type",
        "banner",
        "feed_category_id"
    )

    /**
     * Integer.TYPE asks Moshi for the primitive int adapter, because id is required. The null
     * check in fromJson still guards the result.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(), "id"
    )
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    /**
     * Parsing of promotion_type values into Promotion.Type is left to whatever adapter Moshi
     * provides for that type.
     */
    private val typeAdapter: JsonAdapter<Promotion.Type> = moshi.adapter(
        Promotion.Type::class.java, emptySet(), "type"
    )
    private val bannerAdapter: JsonAdapter<Banner?> = moshi.adapter(
        Banner::class.java, emptySet(), "banner"
    )
    /**
     * The boxed Int allows a null feed_category_id, unlike the primitive adapter used for id.
     */
    private val feedCategoryIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "feedCategoryId"
    )

    /**
     * Writes the properties back under their JSON keys, for example type as "promotion_type". A
     * null promotion throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Promotion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nameAdapter.toJson(writer, value_.name)
        writer.name("promotion_type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("banner")
        this.bannerAdapter.toJson(writer, value_.banner)
        writer.name("feed_category_id")
        this.feedCategoryIdAdapter.toJson(writer, value_.feedCategoryId)
        writer.endObject()
    }

    /**
     * Capacity 31 = 21 for "GeneratedJsonAdapter(" + 9 for "Promotion" + 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(31).apply {
            append("GeneratedJsonAdapter(")
            append("Promotion")
            append(')')
        }.toString()

    /**
     * Collects values into nullable locals so that a required key's absence can be told apart from
     * its presence, and checks required fields only after the closing brace.
     */
    override fun fromJson(reader: JsonReader): Promotion {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var type: Promotion.Type? = null
        var banner: Banner? = null
        var feedCategoryId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = this.nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        // The first argument is the property name and the second is the JSON key,
                        // so the error points at promotion_type as it appears in the input.
                        throw Util.unexpectedNull(
                            "type",
                            "promotion_type",
                            reader
                        )
                    }
                }

                // banner and feedCategoryId take whatever their adapters return, a null included,
                // without any check.
                3 -> banner = bannerAdapter.fromJson(reader)
                4 -> feedCategoryId = feedCategoryIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any of id, name or type still null here was never present in the object, since an
        // explicit null would have thrown earlier, so each is reported as a missing property.
        return Promotion(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            type = type
                ?: throw Util.missingProperty(
                    "type",
                    "promotion_type",
                    reader
                ),
            banner = banner,
            feedCategoryId = feedCategoryId
        )
    }
}
