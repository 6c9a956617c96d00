/*
 * Converts between JSON category objects and CategoryEntityV1 using Moshi. fromJson matches each
 * key against options and sends its value through one of the typed delegate adapters held as
 * fields. It then builds the entity with its ordinary constructor, or, when adv_marking never
 * appeared, through a reflectively found constructor that takes a default mask. toJson writes the
 * same nine keys back in a fixed order through the same delegates. The only mutable state is the
 * cached constructor, which is filled the first time it is needed and reused by later calls.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [CategoryEntityV1].
 */
public class CategoryEntityV1JsonAdapter(moshi: Moshi) : JsonAdapter<CategoryEntityV1>() {
    /**
     * Gives a fixed label naming the target type; 38 is only the starting buffer size for that
     * text.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter")
        append('(')
        append("CategoryEntityV1")
        append(')')
    }

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * depend on this order; adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_adult",
        "type",
        "name",
        "banner_image",
        "colspan",
        "link",
        "deeplink",
        "adv_marking",
    )

    /**
     * One String adapter reads and writes id, name, banner_image and deeplink.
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
     * type is looked up as a boxed Int so the property can stay null.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "type",
    )

    /**
     * colspan uses the primitive int type, matching the one constructor parameter that cannot be
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "colspan",
    )

    private val linkEntityAdapter: JsonAdapter<LinkEntity?> = moshi.adapter(
        LinkEntity::class.java,
        emptySet(),
        "link",
    )

    /**
     * Handles the value under the JSON key adv_marking, which the entity exposes as
     * advertisingMarking.
     */
    private val advertisingMarkingAdapter: JsonAdapter<BannerAdvertisingMarkingEntity?> =
        moshi.adapter(
            BannerAdvertisingMarkingEntity::class.java,
            emptySet(),
            "advertisingMarking",
        )

    @Volatile
    private var constructorRef: Constructor<CategoryEntityV1>? = null

    public override fun fromJson(reader: JsonReader): CategoryEntityV1 {
        var id: String? = null
        var isAdult: Boolean? = null
        var type: Int? = null
        var name: String? = null
        var bannerImage: String? = null
        var colspan: Int? = null
        var link: LinkEntity? = null
        var deeplink: String? = null
        var advertisingMarking: BannerAdvertisingMarkingEntity? = null
        // Each set bit asks the constructor to use that parameter's declared default; -1 sets
        // every bit, and only bit 8, for advertisingMarking, is ever cleared here.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Keys may come in any order; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    isAdult = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    type = nullableIntegerAdapter.fromJson(reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                }
                4 -> {
                    bannerImage = stringAdapter.fromJson(reader)
                }
                5 -> {
                    colspan = intAdapter.fromJson(reader)
                    // A JSON null for colspan fails at this point, naming the key, because the
                    // property cannot hold null; a missing key is reported after the loop instead.
                    if (colspan == null) {
                        throw Util.unexpectedNull("colspan", "colspan", reader)
                    }
                }
                6 -> {
                    link = linkEntityAdapter.fromJson(reader)
                }
                7 -> {
                    deeplink = stringAdapter.fromJson(reader)
                }
                // Even an explicit null clears the bit, so a present null is passed to the
                // constructor, while an absent key leaves the declared default in force.
                8 -> {
                    advertisingMarking = advertisingMarkingAdapter.fromJson(reader)
                    // Property with default value changed, make sure to pass it into constructor
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // Worked example: with adv_marking present, -1 and 0xfffffeff gives 0xfffffeff, so the
        // plain constructor runs; with it absent the mask stays -1 and the reflective branch runs.
        if (mask == 0xfffffeff.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CategoryEntityV1(
                id = id,
                is_adult = isAdult,
                type = type,
                name = name,
                banner_image = bannerImage,
                colspan = colspan ?: throw Util.missingProperty("colspan", "colspan", reader),
                link = link,
                deeplink = deeplink,
                advertisingMarking = advertisingMarking,
            )
        } else {
            // The parameter types mirror the nine properties, followed by the mask int and a
            // marker, which is the shape Kotlin gives constructors with default arguments; any
            // change to property types or order must be mirrored here, or getDeclaredConstructor
            // throws at runtime.
            val localConstructor: Constructor<CategoryEntityV1> =
                this.constructorRef ?: CategoryEntityV1::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    LinkEntity::class.java,
                    String::class.java,
                    BannerAdvertisingMarkingEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // With bit 8 still set, the passed advertisingMarking is ignored and the declared
            // default is used.
            return localConstructor.newInstance(
                id,
                isAdult,
                type,
                name,
                bannerImage,
                colspan ?: throw Util.missingProperty("colspan", "colspan", reader),
                link,
                deeplink,
                advertisingMarking,
                mask,
                null,
            )
        }
    }

    /**
     * Names every key for every object; how null values are emitted is left to the writer's
     * settings.
     */
    public override fun toJson(writer: JsonWriter, value_: CategoryEntityV1?) {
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
        writer.name("link")
        linkEntityAdapter.toJson(writer, value_.link)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        // advertisingMarking goes out under adv_marking, the same key fromJson reads, so output
        // read back through this adapter keeps the value.
        writer.name("adv_marking")
        advertisingMarkingAdapter.toJson(writer, value_.advertisingMarking)
        writer.endObject()
    }
}
