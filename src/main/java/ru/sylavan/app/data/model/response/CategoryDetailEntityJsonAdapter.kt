/*
 * Converts CategoryDetailEntity to and from a JSON object with nine keys, reusing one String
 * adapter for the seven string fields and separate adapters for is_adult and banner_tape. fromJson
 * reads keys in any order and clears one mask bit for each parameter it reads. When all nine were
 * read it calls the plain constructor; otherwise it uses the reflective default-argument
 * constructor. toJson writes all nine keys in declaration order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDetailEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryDetailEntity>() {

    /**
     * Position in this list is both the index selectName returns and the mask bit that gets
     * cleared: id is bit 0 and products_count_text is bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "is_adult", "description", "disclaimer", "disclaimer_link", "disclaimer_url", "banner_tape", "products_count_text")

    /**
     * Shared by seven string fields, so decoding and encoding each of them goes through this one
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "is_adult"
    )

    private val nullableCategoryBannerTapeResponseAdapter: JsonAdapter<CategoryBannerTapeResponse?> =
        moshi.adapter(CategoryBannerTapeResponse::class.java, emptySet(), "bannerTape")

    @Volatile
    private var constructorRef: Constructor<CategoryDetailEntity>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CategoryDetailEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryDetailEntity {
        // A cleared bit marks a parameter that was read; set bits fall back to their defaults
        var mask0 = -1
        var id: String? = null
        var name: String? = null
        var is_adult: Boolean? = null
        var description: String? = null
        var disclaimer: String? = null
        var disclaimerLink: String? = null
        var disclaimerUrl: String? = null
        var bannerTape: CategoryBannerTapeResponse? = null
        var productsCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each recognised key sets its variable and clears its bit even when the JSON value is
            // null, so an explicit null counts as read and is not replaced by a default.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    is_adult = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    disclaimer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    disclaimerLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    disclaimerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bannerTape = nullableCategoryBannerTapeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    productsCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys map to -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with its low nine bits cleared, which happens only when all nine keys
        // were read; for example, a body lacking just name leaves 0xfffffe02, so this test fails
        // and bit 1 stays set.
        if (mask0 == 0xfffffe00.toInt()) {
            return CategoryDetailEntity(
                id,
                name,
                is_adult,
                description,
                disclaimer,
                disclaimerLink,
                disclaimerUrl,
                bannerTape,
                productsCount
            )
        } else {
            // The lookup names the nine property types, then the Int mask and the marker type,
            // matching the Kotlin synthetic constructor for default arguments; it runs once and is
            // then cached in constructorRef.
            val localConstructor: Constructor<CategoryDetailEntity> = this.constructorRef
                ?: CategoryDetailEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CategoryBannerTapeResponse::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 make the constructor use each property's default, which is null
            // for every field here, in place of the passed value; the last null fills the marker
            // slot.
            return localConstructor.newInstance(
                id,
                name,
                is_adult,
                description,
                disclaimer,
                disclaimerLink,
                disclaimerUrl,
                bannerTape,
                productsCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryDetailEntity?) {
        if (value_ == null) {
            // Null is rejected here; callers that need null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is handed to its adapter, null ones included, under the same names that
        // fromJson reads.
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("is_adult")
        this.nullableBooleanAdapter.toJson(writer, value_.is_adult)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("disclaimer")
        this.nullableStringAdapter.toJson(writer, value_.disclaimer)
        writer.name("disclaimer_link")
        this.nullableStringAdapter.toJson(writer, value_.disclaimerLink)
        writer.name("disclaimer_url")
        this.nullableStringAdapter.toJson(writer, value_.disclaimerUrl)
        writer.name("banner_tape")
        this.nullableCategoryBannerTapeResponseAdapter.toJson(writer, value_.bannerTape)
        writer.name("products_count_text")
        this.nullableStringAdapter.toJson(writer, value_.productsCount)
        writer.endObject()
    }
}
