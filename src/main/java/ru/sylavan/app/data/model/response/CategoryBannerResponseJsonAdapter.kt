/*
 * Converts CategoryBannerResponse to and from a JSON object. fromJson records in a bit mask which
 * of the six keys it saw. If all were seen it calls the primary constructor; otherwise it calls
 * the class's Kotlin defaults constructor through reflection and passes the mask, so unseen fields
 * take their declared defaults. toJson writes all six keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CategoryBannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryBannerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image",
        "link",
        "url",
        "adv_marking",
        "description"
    )

    /**
     * Uses the boxed Integer type, so null is an acceptable id value here.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by image, link, url and description, all of which are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val advertisingMarkingAdapter: JsonAdapter<BannerAdvertisingMarkingEntity?> =
        moshi.adapter(
            BannerAdvertisingMarkingEntity::class.java,
            emptySet(),
            "advertisingMarking"
        )

    @Volatile
    private var constructorRef: Constructor<CategoryBannerResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryBannerResponse {
        // Each property read clears its bit; -64 means all six were present
        var mask = -1
        var id: Int? = null
        var image: String? = null
        var link: String? = null
        var url: String? = null
        var advertisingMarking: BannerAdvertisingMarkingEntity? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is skipped. Each known key's bit is cleared even when its value is an
            // explicit null, so that null counts as present and the parameter gets null rather
            // than its default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    link = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    advertisingMarking = advertisingMarkingAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Example: a banner with only id and image clears bits 0 and 1, giving mask -4. Bits 2 to
        // 5 stay set, so link, url, advertisingMarking and description are defaulted.
        if (mask == -64) {
            return CategoryBannerResponse(
                id = id,
                image = image,
                link = link,
                url = url,
                advertisingMarking = advertisingMarking,
                description = description
            )
        }
        // Missing properties are filled in by the defaults constructor
        val localConstructor: Constructor<CategoryBannerResponse> = this.constructorRef
            ?: CategoryBannerResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                BannerAdvertisingMarkingEntity::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing Int is the mask, and the final null fills the marker parameter. The
        // parameter types in the lookup above must match the class's constructor in order, or
        // getDeclaredConstructor throws.
        return localConstructor.newInstance(
            id,
            image,
            link,
            url,
            advertisingMarking,
            description,
            mask,
            null
        )
    }

    /**
     * Writes the six keys in the order of options, each through the same adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: CategoryBannerResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, value_.id)
            writer.name("image")
            stringAdapter.toJson(writer, value_.image)
            writer.name("link")
            stringAdapter.toJson(writer, value_.link)
            writer.name("url")
            stringAdapter.toJson(writer, value_.url)
            writer.name("adv_marking")
            advertisingMarkingAdapter.toJson(writer, value_.advertisingMarking)
            writer.name("description")
            stringAdapter.toJson(writer, value_.description)
            writer.endObject()
        }
    }

    /**
     * The capacity 44 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(CategoryBannerResponse)") }
}
