/*
 * Converts FiltersRequest to and from JSON with Moshi, using per-type adapters fetched once from
 * the Moshi instance at construction. Reading collects values into locals while a bitmask records
 * which defaulted parameters appeared. It then calls the primary constructor if all of them
 * appeared, or a cached default-argument constructor otherwise, so Kotlin defaults such as include
 * = listOf("filters") still apply. Writing emits all eight names in a fixed order.
 */
package ru.sylavan.app.data.model.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FiltersRequest>() {
    /**
     * The order of these names sets the indexes that selectName returns, and the when branches and
     * mask bits in fromJson match those indexes, so reordering the list means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "sort", "category_id",
        "set_id", "filter", "include", "action", "purpose")

    /**
     * Shared by query, sort and category_id, and nullable, so an explicit JSON null reads as null;
     * the third argument names a property for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "query")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "setId")

    private val nullableFilterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java,
        emptySet(), "filter")

    private val nullableCollectionOfStringAdapter: JsonAdapter<Collection<String>?> =
        moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
            emptySet(), "include")

    private val nullableFilterActionAdapter: JsonAdapter<FilterAction?> =
        moshi.adapter(FilterAction::class.java, emptySet(), "action")

    private val filterPurposeAdapter: JsonAdapter<FilterPurpose> =
        moshi.adapter(FilterPurpose::class.java, emptySet(), "purpose")

    override fun toString(): String = "GeneratedJsonAdapter(FiltersRequest)"

    override fun fromJson(reader: JsonReader): FiltersRequest {
        var query: String? = null
        var sort: String? = null
        var categoryId: String? = null
        var setId: Int? = null
        var filter: Filter? = null
        var include: Collection<String>? = null
        var action: FilterAction? = null
        var purpose: FilterPurpose? = null
        // Starts with every bit set; reading the parameter at index i (0 to 6) clears bit i, and
        // any bit still set tells the default-argument constructor to use that parameter's
        // default. purpose has no default and no bit.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    sort = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    categoryId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    setId = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    filter = this.nullableFilterAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    include = this.nullableCollectionOfStringAdapter.fromJson(reader)
                    // An explicit "include": null clears bit 5 and yields null, whereas an absent
                    // include keeps the bit and yields listOf("filters").
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    action = this.nullableFilterActionAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // An explicit null for purpose fails at once; an absent purpose is detected
                    // only after the whole object has been read.
                    purpose = this.filterPurposeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("purpose", "purpose", reader)
                }
            }
        }

        reader.endObject()

        // 0xffffff80 has exactly bits 0 to 6 cleared, so all seven defaulted parameters were
        // present. Example: {"purpose":…,"query":"x"} leaves mask at 0xfffffffe, so the reflective
        // path runs and include becomes listOf("filters").
        return if (mask == 0xffffff80.toInt()) {
            FiltersRequest(
                query = query,
                sort = sort,
                categoryId = categoryId,
                setId = setId,
                filter = filter,
                include = include,
                action = action,
                purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader)
            )
        } else {
            // The default-argument constructor takes the eight parameters, then the mask as an
            // int, then a marker type; it is looked up on first need and cached.
            val constructorRef = this.constructorRef
                ?: FiltersRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Filter::class.java,
                    Collection::class.java,
                    FilterAction::class.java,
                    FilterPurpose::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return constructorRef.newInstance(
                query,
                sort,
                categoryId,
                setId,
                filter,
                include,
                action,
                purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
                mask,
                null
            )
        }
    }

    /**
     * Volatile so a constructor cached by one thread is visible to other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FiltersRequest>? = null

    override fun toJson(writer: JsonWriter, value_: FiltersRequest?) {
        // A null value is rejected rather than written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every name is written even when its value is null; whether those pairs appear depends on
        // the writer's serializeNulls setting.
        writer.name("query")
        this.nullableStringAdapter.toJson(writer, value_.query)
        writer.name("sort")
        this.nullableStringAdapter.toJson(writer, value_.sort)
        writer.name("category_id")
        this.nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("set_id")
        this.nullableIntAdapter.toJson(writer, value_.setId)
        writer.name("filter")
        this.nullableFilterAdapter.toJson(writer, value_.filter)
        writer.name("include")
        this.nullableCollectionOfStringAdapter.toJson(writer, value_.include)
        writer.name("action")
        this.nullableFilterActionAdapter.toJson(writer, value_.action)
        writer.name("purpose")
        this.filterPurposeAdapter.toJson(writer, value_.purpose)
        writer.endObject()
    }
}
