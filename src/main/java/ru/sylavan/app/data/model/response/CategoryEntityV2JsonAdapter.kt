/*
 * Converts between JSON category objects and CategoryEntityV2. fromJson stores each recognised key
 * in a numbered local slot, skips unknown keys, and then builds the entity. When adv_marking was
 * read, it calls the constructor directly. Otherwise it uses a cached reflective constructor that
 * takes a default mask, so advertisingMarking gets its default of null. toJson writes the nine
 * keys back in the same order through the same delegate adapters, with link read as a plain string
 * and url as a ninth string key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [CategoryEntityV2].
 */
public class CategoryEntityV2JsonAdapter(moshi: Moshi) : JsonAdapter<CategoryEntityV2>() {
    /**
     * Gives a fixed label naming the target type; 38 is only the starting buffer size.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("CategoryEntityV2")
        append(')')
    }

    /**
     * Each name's position is the index selectName returns, and the slots result0 to result8
     * follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_adult",
        "type",
        "name",
        "banner_image",
        "colspan",
        "link",
        "url",
        "adv_marking",
    )

    /**
     * Shared by id, name, banner_image, link and url.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "is_adult",
    )

    /**
     * Boxed Int so that type may stay null.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "type",
    )

    /**
     * Primitive int, matching the non-null colspan parameter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "colspan",
    )

    private val advertisingMarkingAdapter: JsonAdapter<BannerAdvertisingMarkingEntity?> =
        moshi.adapter(
            BannerAdvertisingMarkingEntity::class.java,
            emptySet(),
            "advertisingMarking",
        )

    @Volatile
    private var constructorRef: Constructor<CategoryEntityV2>? = null

    public override fun fromJson(reader: JsonReader): CategoryEntityV2 {
        // Slot numbers match option indexes: result0 is id, result5 is colspan, result6 is link,
        // result7 is url and result8 is adv_marking.
        var result0: String? = null
        var result1: Boolean? = null
        var result2: Int? = null
        var result3: String? = null
        var result4: String? = null
        var result5: Int? = null
        var result6: String? = null
        var result7: String? = null
        var result8: BannerAdvertisingMarkingEntity? = null
        // Bit n asks for the default of constructor parameter n; only bit 8, for
        // advertisingMarking, can be cleared in the loop.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = stringAdapter.fromJson(reader)
                }
                1 -> {
                    result1 = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    result2 = nullableIntegerAdapter.fromJson(reader)
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                }
                4 -> {
                    result4 = stringAdapter.fromJson(reader)
                }
                5 -> {
                    result5 = intAdapter.fromJson(reader)
                    // A null colspan fails immediately, naming the key; an absent colspan is
                    // caught by missingProperty after the loop.
                    if (result5 == null) {
                        throw Util.unexpectedNull("colspan", "colspan", reader)
                    }
                }
                6 -> {
                    result6 = stringAdapter.fromJson(reader)
                }
                7 -> {
                    result7 = stringAdapter.fromJson(reader)
                }
                // An explicit null also clears the bit; since the declared default is null, the
                // result matches the case where the key is absent.
                8 -> {
                    result8 = advertisingMarkingAdapter.fromJson(reader)
                    // Property with default value changed, make sure to pass it into constructor
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // Example: adv_marking present gives -1 and 0xfffffeff, which is 0xfffffeff, so the direct
        // call is taken; otherwise the mask is still -1.
        if (mask == 0xfffffeff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CategoryEntityV2(
                id = result0,
                is_adult = result1,
                type = result2,
                name = result3,
                banner_image = result4,
                colspan = result5 ?: throw Util.missingProperty("colspan", "colspan", reader),
                link = result6,
                url = result7,
                advertisingMarking = result8,
            )
        } else {
            // The types must list the nine properties in declaration order, then the mask int and
            // the marker, or the lookup throws at runtime.
            val localConstructor: Constructor<CategoryEntityV2> =
                this.constructorRef ?: CategoryEntityV2::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    BannerAdvertisingMarkingEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Bit 8 of the mask is still set here, so the constructor ignores result8 and applies
            // the default; the marker slot receives null.
            return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5 ?: throw Util.missingProperty("colspan", "colspan", reader),
                result6,
                result7,
                result8,
                mask,
                null,
            )
        }
    }

    /**
     * Rejects a null entity, then writes all nine keys in option order.
     */
    public override fun toJson(writer: JsonWriter, value_: CategoryEntityV2?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("is_adult")
        booleanAdapter.toJson(writer, value_.is_adult)
        writer.name("type")
        nullableIntegerAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("banner_image")
        stringAdapter.toJson(writer, value_.banner_image)
        writer.name("colspan")
        intAdapter.toJson(writer, value_.colspan)
        // link and url are both written through the shared String adapter.
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("adv_marking")
        advertisingMarkingAdapter.toJson(writer, value_.advertisingMarking)
        writer.endObject()
    }
}
