/*
 * Reads and writes AdvModule JSON the same way as AddressResponseJsonAdapter. fromJson fills six
 * locals from known keys while clearing one mask bit per key seen. It then builds the object
 * directly if all six appeared, or through a cached reflective defaults constructor otherwise.
 * toJson writes all six keys back, and nested adv_marking objects go to the adapter Moshi supplies
 * for BannerAdvertisingMarkingEntity.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvModuleJsonAdapter(moshi: Moshi) : JsonAdapter<AdvModule>() {
    /**
     * Position in this list is both the branch index in fromJson and the bit number in mask0, from
     * id at bit 0 to adv_marking at bit 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "link",
            "url",
            "image",
            "color",
            "adv_marking"
        )

    /**
     * Boxed Int type, so a JSON null id is accepted and stored as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(), "id"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "link"
        )

    private val advMarkingAdapter: JsonAdapter<BannerAdvertisingMarkingEntity?> =
        moshi.adapter<BannerAdvertisingMarkingEntity?>(
            BannerAdvertisingMarkingEntity::class.java,
            emptySet(),
            "advMarking"
        )

    @Volatile
    private var constructorRef: Constructor<AdvModule>? = null

    override fun fromJson(reader: JsonReader): AdvModule {
        var id: Int? = null
        var link: String? = null
        var url: String? = null
        var image: String? = null
        var color: String? = null
        var advMarking: BannerAdvertisingMarkingEntity? = null

        // Since every property is nullable, no key is required, and an explicit null still counts
        // as present by clearing its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    link = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    color = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    advMarking = advMarkingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }
            }
        }
        reader.endObject()
        // 0x3f covers the six field bits. Example: {"id":5,"link":null} clears bits 0 and 1,
        // leaving low bits 0x3c, so url, image, color and advMarking come from the defaults
        // constructor while link stays the explicit null.
        return if (mask0 == 0x0000003f.inv()) {
            @Suppress("UNCHECKED_CAST")
            AdvModule(
                id = id,
                link = link,
                url = url,
                image = image,
                color = color,
                advMarking = advMarking
            )
        } else {
            // Looked up once per adapter and stored in the volatile field; the extra Int and
            // DefaultConstructorMarker parameters belong to Kotlin's synthetic defaults
            // constructor.
            val localConstructor: Constructor<AdvModule> =
                constructorRef ?: AdvModule::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BannerAdvertisingMarkingEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            // Passes the mask so that set bits select defaults; the final null fills the marker
            // parameter.
            localConstructor.newInstance(
                id,
                link,
                url,
                image,
                color,
                advMarking,
                mask0,
                null
            )
        }
    }

    /**
     * A null AdvModule throws, so writing null needs nullSafe; each property goes through its
     * delegate under the same key that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AdvModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("adv_marking")
        advMarkingAdapter.toJson(writer, value_.advMarking)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvModule)"
}
