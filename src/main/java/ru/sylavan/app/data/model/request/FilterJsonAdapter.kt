/*
 * Converts Filter to and from a JSON object with seven snake_case keys, using adapters that Moshi
 * supplies for string collections, nullable booleans and a nullable Int. fromJson requires range,
 * accepts null for every other key, and records in a bitmask which of the five defaulted
 * properties appeared. If all five appeared it calls the ordinary constructor; otherwise it calls
 * the reflective defaults constructor, which is cached after its first lookup. toJson writes every
 * key in the order of options.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {

    /**
     * The position in this list is the index that selectName returns and the fromJson branch that
     * handles that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter", "range", "is_favorite", "is_novelty", "brand_id",
        "is_already_bought", "categories",
    )

    /**
     * Declared nullable and shared by filter and categories, so a JSON null is kept for either.
     */
    private val stringCollectionAdapter: JsonAdapter<Collection<String>?> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            String::class.java,
        ),
        emptySet(),
        "filter",
    )

    /**
     * Same element type as above but non-null, which makes range the one property whose JSON null
     * fails in fromJson.
     */
    private val rangeAdapter: JsonAdapter<Collection<String>> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            String::class.java,
        ),
        emptySet(),
        "range",
    )

    /**
     * Shared by is_favorite, is_novelty and is_already_bought.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFavorite",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "brandId",
    )

    @Volatile
    private var cachedConstructor: Constructor<Filter>? = null

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Filter").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Filter {
        reader.beginObject()

        var filter: Collection<String>? = null
        var range: Collection<String>? = null
        var isFavorite: Boolean? = null
        var isNovelty: Boolean? = null
        var brandId: Int? = null
        var isAlreadyBought: Boolean? = null

        var categories: Collection<String>? = null

        // A bit is cleared for every optional property read; properties whose bit stays set take the constructor's default.
        var mask0 = -1
        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // filter has no default, so it has no bit in mask0 and stays null when absent.
                0 -> filter = this.stringCollectionAdapter.fromJson(reader)
                // A JSON null range throws unexpectedNull at once; a missing range is caught after
                // the loop.
                1 -> range = this.rangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("range", "range", reader)
                2 -> {
                    isFavorite = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isNovelty = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    brandId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isAlreadyBought = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    categories = this.stringCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 keeps bits 0 and 1 set, which filter and range never clear, and has bits 2 to
        // 6 cleared, so it means all five optional keys were present. Example:
        // {"range":["a"],"is_favorite":true} leaves mask0 at 0xfffffffb, so the defaults path runs
        // and the four absent properties get their declared nulls.
        if (mask0 == 0xffffff83.toInt()) {
            return Filter(
                filter = filter,
                range = range ?: throw Util.missingProperty("range", "range", reader),
                isFavorite = isFavorite,
                isNovelty = isNovelty,
                brandId = brandId,
                isAlreadyBought = isAlreadyBought,
                categories = categories,
            )
        }
        // The parameters are the seven property types in declaration order, followed by the Int
        // mask and the default-constructor marker.
        val localConstructor: Constructor<Filter> = this.cachedConstructor
            ?: Filter::class.java.getDeclaredConstructor(
                Collection::class.java,
                Collection::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Collection::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }
        // Each argument whose bit is still set in mask0 is replaced by its default, so the null
        // locals for absent optional keys are not used as values.
        return localConstructor.newInstance(
            filter,
            range ?: throw Util.missingProperty("range", "range", reader),
            isFavorite,
            isNovelty,
            brandId,
            isAlreadyBought,
            categories,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("filter")
            this.stringCollectionAdapter.toJson(writer, value_.filter)
            writer.name("range")
            this.rangeAdapter.toJson(writer, value_.range)
            writer.name("is_favorite")
            this.nullableBooleanAdapter.toJson(writer, value_.isFavorite)
            writer.name("is_novelty")
            this.nullableBooleanAdapter.toJson(writer, value_.isNovelty)
            writer.name("brand_id")
            this.nullableIntAdapter.toJson(writer, value_.brandId)
            writer.name("is_already_bought")
            this.nullableBooleanAdapter.toJson(writer, value_.isAlreadyBought)
            writer.name("categories")
            this.stringCollectionAdapter.toJson(writer, value_.categories)
            writer.endObject()
        }
    }
}
