/*
 * Converts between JSON objects and CategoryEntity with Moshi, using one reusable sub-adapter per
 * value type, each built once in the constructor. fromJson matches each key against a fixed name
 * table and stores the value in a local. A bit mask records whether "adv_marking" appeared, and
 * that mask chooses between the plain constructor and a cached reflective constructor that applies
 * the property's default. toJson writes the nine keys back in table order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryEntity>() {
    /**
     * Key order fixes the index that selectName returns: 0 for "category_id" up to 8 for
     * "adv_marking". Any name not listed returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "is_adult",
            "type", "name", "banner_image", "colspan", "link", "deeplink", "adv_marking")

    /**
     * Shared by "category_id" and "type". Because it is built for the boxed Integer type, it
     * accepts JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "category_id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_adult")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Built for the primitive int type, so it backs colspan, the only field that must be present
     * and non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "colspan")

    private val nullableLinkEntityAdapter: JsonAdapter<LinkEntity?> =
            moshi.adapter(LinkEntity::class.java, emptySet(), "link")

    private val nullableBannerAdvertisingMarkingEntityAdapter:
            JsonAdapter<BannerAdvertisingMarkingEntity?> =
                    moshi.adapter(BannerAdvertisingMarkingEntity::class.java, emptySet(),
                            "advertisingMarking")

    /**
     * Looked up on the first pass through the defaulting path and reused after that. Volatile
     * makes a stored value visible to other threads, and a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<CategoryEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryEntity)"

    override fun fromJson(reader: JsonReader): CategoryEntity {
        var categoryId: Int? = null
        var isAdult: Boolean? = null
        var type: Int? = null
        var name: String? = null
        var bannerImage: String? = null
        var colspan: Int? = null
        var link: LinkEntity? = null
        var deeplink: String? = null
        var advertisingMarking: BannerAdvertisingMarkingEntity? = null
        // With all bits set, every parameter that has a default still takes it. Only bit 8 (0x100,
        // the ninth constructor parameter, advertisingMarking) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, and a key that never appears leaves
            // its local null.
            when (reader.selectName(options)) {
                0 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    isAdult = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    type = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    bannerImage = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // A JSON null for colspan fails here at once, while a missing colspan key is
                    // caught after the loop.
                    colspan = intAdapter.fromJson(reader)
                     ?: throw Util.unexpectedNull("colspan", "colspan", reader)
                }
                6 -> {
                    link = nullableLinkEntityAdapter.fromJson(reader)
                }
                7 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    advertisingMarking =
                            nullableBannerAdvertisingMarkingEntityAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops the whole
                    // value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if "adv_marking" appeared, -1 with bit 8 cleared gives 0xFFFFFEFF and the plain
        // constructor runs. If it did not appear, the mask stays 0xFFFFFFFF and the else branch
        // lets CategoryEntity's default for advertisingMarking apply.
        if (mask0 == 0xfffffeff.toInt()) {
            return CategoryEntity(
                    category_id = categoryId,
                    is_adult = isAdult,
                    type = type,
                    name = name,
                    banner_image = bannerImage,
                    colspan = colspan ?: throw Util.missingProperty("colspan", "colspan", reader),
                    link = link,
                    deeplink = deeplink,
                    advertisingMarking = advertisingMarking
            )
        } else {
            // The parameter types must match the Kotlin defaulting constructor exactly: the nine
            // properties (colspan as primitive int), then the int mask, then the marker type.
            val localConstructor: Constructor<CategoryEntity> = this.cachedConstructor ?:
            CategoryEntity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    LinkEntity::class.java,
                    String::class.java,
                    BannerAdvertisingMarkingEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // mask0 tells the constructor which parameters to replace with their defaults, and the
            // marker argument is passed as null.
            return localConstructor.newInstance(
                    categoryId,
                    isAdult,
                    type,
                    name,
                    bannerImage,
                    colspan ?: throw Util.missingProperty("colspan", "colspan", reader),
                    link,
                    deeplink,
                    advertisingMarking,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Every key is written even when its value
     * is null, and whether those nulls reach the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: CategoryEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, value.category_id)
        writer.name("is_adult")
        nullableBooleanAdapter.toJson(writer, value.is_adult)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("banner_image")
        nullableStringAdapter.toJson(writer, value.banner_image)
        writer.name("colspan")
        intAdapter.toJson(writer, value.colspan)
        writer.name("link")
        nullableLinkEntityAdapter.toJson(writer, value.link)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("adv_marking")
        nullableBannerAdvertisingMarkingEntityAdapter.toJson(writer, value.advertisingMarking)
        writer.endObject()
    }
}
