/*
 * Converts ErrorBean to and from JSON with Moshi, using one nullable string adapter for all three
 * fields. fromJson reads the keys into locals and tracks in a bit mask whether region appeared. It
 * then builds the object either through the normal constructor or through the reflective
 * default-argument constructor. toJson writes all three keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(markerClass = arrayOf(ExperimentalStdlibApi::class))
class ErrorBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBean>() {
    /**
     * Field indexes returned by selectName follow this order: 0 is code, 1 is message and 2 is
     * region.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "region")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ErrorBean")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorBean {
        reader.beginObject()
        var code: String? = null
        var message: String? = null
        var region: String? = null
        // Every bit starts set, meaning "use the default"; bit value 4 stands for region, the
        // third parameter.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = stringAdapter.fromJson(reader)
                1 -> {
                    message = stringAdapter.fromJson(reader)
                }
                2 -> {
                    region = stringAdapter.fromJson(reader)
                    // Clearing bit 4 marks region as supplied, so -1 (0xffffffff) becomes
                    // 0xfffffffb.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffb only when region was read, so every field has a value and the
        // plain constructor applies. Otherwise the mask stays -1 and the default-argument
        // constructor fills region from its declared default.
        return if (mask == 0xfffffffb.toInt()) {
            ErrorBean(
                code = code,
                message = message,
                region = region
            )
        } else {
            // The reflective constructor is looked up once and cached in constructorRef for later
            // calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ErrorBean> = this.constructorRef ?: ErrorBean::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(code, message, region, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBean?) {
        // A null bean is rejected here; callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }

    /**
     * Volatile makes a cached constructor visible to other threads. Concurrent first calls may
     * each perform the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorBean>? = null
}
