/*
 * Reads and writes SlotDateTimeInformer as a JSON object with the keys emoji, icon_code and text.
 * fromJson records in mask bits 0 and 1 whether emoji and icon_code were present, because only
 * those parameters have defaults. text is passed on as read, or as null if it is absent. When both
 * defaulted keys are present, the plain constructor is used. Otherwise the cached defaults
 * constructor fills in the missing ones.
 */
package ru.sylavan.app.data.model.response.order

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotDateTimeInformerJsonAdapter(moshi: Moshi) : JsonAdapter<SlotDateTimeInformer>() {
    /**
     * The index order 0, 1, 2 here drives the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emoji", "icon_code", "text")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "emoji")

    /**
     * The constructor is looked up once, when a default is first needed, and then reused.
     */
    @Volatile
    private var constructorRef: Constructor<SlotDateTimeInformer>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SlotDateTimeInformer").append(')')
    }

    override fun fromJson(reader: JsonReader): SlotDateTimeInformer {
        reader.beginObject()
        var emoji: String? = null
        var iconCode: String? = null
        var text: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    emoji = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    iconCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> text = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Clearing bits 1 and 2 from -1 gives -4, meaning both defaulted keys were seen. With only
        // emoji present the mask is -2: bit 1 is still set, so iconCode takes its default.
        if (mask0 == -4) {
            return SlotDateTimeInformer(emoji, iconCode, text)
        }
        // A missing default-valued parameter goes through the synthetic defaults constructor.
        val localConstructor: Constructor<SlotDateTimeInformer> = this.constructorRef
            ?: SlotDateTimeInformer::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The int mask tells the constructor which defaults to apply, and null fills the marker
        // parameter.
        return localConstructor.newInstance(emoji, iconCode, text, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SlotDateTimeInformer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emoji")
        stringAdapter.toJson(writer, value_.emoji)
        writer.name("icon_code")
        stringAdapter.toJson(writer, value_.iconCode)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
