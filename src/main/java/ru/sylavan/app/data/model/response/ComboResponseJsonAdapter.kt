/*
 * Converts between ComboResponse and JSON with keys name, products_count_text and banner_tape; the
 * last key goes through Moshi's adapter for CategoryBannerTapeResponse. fromJson records in mask0
 * which keys were present. With all three it calls the constructor directly; otherwise it calls
 * the defaults-aware constructor through reflection so that absent properties take their defaults.
 * toJson writes every key in the same fixed order, passing null properties to the property
 * adapters.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComboResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComboResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "products_count_text", "banner_tape")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val bannerTapeAdapter: JsonAdapter<CategoryBannerTapeResponse?> = moshi.adapter(CategoryBannerTapeResponse::class.java, emptySet(), "bannerTape")
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(ComboResponse)"
    }

    override fun fromJson(reader: JsonReader): ComboResponse {
        reader.beginObject()
        var name: String? = null
        var productsCountText: String? = null
        var bannerTape: CategoryBannerTapeResponse? = null
        // Bits 0 to 2 stand for name, products_count_text and banner_tape. Starting at -1 marks
        // all three as absent, and reading a key clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    productsCountText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    bannerTape = bannerTapeAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared. If only banner_tape arrives, mask0 = -1 and -5
        // = -5, so bits 0 and 1 stay set and name and productsCountText come from their defaults.
        if (mask0 == -8) {
            return ComboResponse(
                name = name,
                productsCountText = productsCountText,
                bannerTape = bannerTape,
            )
        } else {
            // The cached constructor is reused across calls. Its parameters are the three
            // properties, the int mask and Kotlin's default-constructor marker, which is passed as
            // null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ComboResponse> = this.constructorRef ?:
            ComboResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                CategoryBannerTapeResponse::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                name,
                productsCountText,
                bannerTape,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ComboResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("products_count_text")
        stringAdapter.toJson(writer, value_.productsCountText)
        writer.name("banner_tape")
        bannerTapeAdapter.toJson(writer, value_.bannerTape)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ComboResponse>? = null
}
