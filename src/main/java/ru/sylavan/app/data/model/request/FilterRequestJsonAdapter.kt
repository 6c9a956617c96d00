/*
 * Maps FilterRequest to and from a JSON object with six snake_case keys. One collection adapter
 * serves filter and range, one Int adapter serves tag_id and brand_id, and one Boolean adapter
 * serves is_favorite and is_already_bought. fromJson collects the values into locals and records
 * in a mask which defaulted fields appeared. It then picks the direct constructor or a cached
 * synthetic one, and toJson writes all six keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FilterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "range", "tag_id", "is_favorite", "brand_id",
        "is_already_bought")

    private val collectionOfStringAdapter: JsonAdapter<Collection<String>> =
        moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
        emptySet(), "filter")

    /**
     * javaObjectType requests the boxed Integer adapter, which can yield null, as the nullable Int
     * fields require.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "tag_id")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "is_favorite")

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<FilterRequest>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FilterRequest").append(')') }

    override fun fromJson(reader: JsonReader): FilterRequest {
        // Bits 4 and 5 stand for brand_id and isAlreadyBought, the fifth and sixth parameters and
        // the only ones with defaults. A set bit means "use the default".
        var mask0 = -1
        var filter: Collection<String>? = null
        var range: Collection<String>? = null
        var tagId: Int? = null
        var isFavorite: Boolean? = null
        var brandId: Int? = null
        var isAlreadyBought: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for filter or range is rejected here, and an absent key is rejected
                // after the loop.
                0 ->
                    filter = this.collectionOfStringAdapter.fromJson(reader) ?:
                         throw Util.unexpectedNull("filter", "filter", reader)
                1 -> range =
                    this.collectionOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range", reader)
                // tag_id and is_favorite have no defaults, so when their keys are absent they stay
                // null and no mask bit changes.
                2 -> tagId = this.integerAdapter.fromJson(reader)
                3 -> isFavorite = this.booleanAdapter.fromJson(reader)
                4 -> {
                    brandId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isAlreadyBought = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xffffffcf, so when both optional keys were read the direct
        // constructor is used. If only brand_id was read, mask0 is 0xffffffef, bit 5 stays set,
        // and the synthetic path defaults isAlreadyBought.
        return if (mask0 == 0xffffffcf.toInt()) {
            FilterRequest(
                filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
                range = range ?: throw Util.missingProperty("range", "range", reader),
                tag_id = tagId,
                is_favorite = isFavorite,
                brand_id = brandId,
                isAlreadyBought = isAlreadyBought
            )
        } else {
            // The parameter types must match the six declared fields in order, followed by the Int
            // mask and the marker type. The lookup is cached, and if two threads race, the only
            // effect is that the lookup runs twice.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FilterRequest> = this.constructorRef ?:
            FilterRequest::class.java.getDeclaredConstructor(Collection::class.java,
                Collection::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                filter ?: throw Util.missingProperty("filter", "filter", reader),
                range ?: throw Util.missingProperty("range", "range", reader),
                tagId,
                isFavorite,
                brandId,
                isAlreadyBought,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FilterRequest?) {
        if (value == null) {
            throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The names are written in this fixed order, whatever order they were read in by fromJson.
        writer.beginObject()
        writer.name("filter")
        this.collectionOfStringAdapter.toJson(writer, value.filter)
        writer.name("range")
        this.collectionOfStringAdapter.toJson(writer, value.range)
        writer.name("tag_id")
        this.integerAdapter.toJson(writer, value.tag_id)
        writer.name("is_favorite")
        this.booleanAdapter.toJson(writer, value.is_favorite)
        writer.name("brand_id")
        this.integerAdapter.toJson(writer, value.brand_id)
        writer.name("is_already_bought")
        this.booleanAdapter.toJson(writer, value.isAlreadyBought)
        writer.endObject()
    }
}
