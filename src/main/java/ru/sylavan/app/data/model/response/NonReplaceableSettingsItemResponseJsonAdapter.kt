/*
 * Reads and writes NonReplaceableSettingsItemResponse JSON under the keys id, name, preview_image,
 * is_non_replaceable and active. fromJson stores each recognized value in a local and clears that
 * property's bit in a mask. When all five properties were read, it calls the primary constructor.
 * Otherwise it falls back to the synthetic constructor that applies defaults, which it finds once
 * by reflection and caches in constructorRef. Values are nullable, so explicit JSON nulls pass
 * through without checks. toJson emits the five properties in a fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NonReplaceableSettingsItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonReplaceableSettingsItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "preview_image", "is_non_replaceable", "active")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The boxed Boolean type lets this adapter return null for both is_non_replaceable and active.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNonReplaceable")

    /**
     * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
     * may each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NonReplaceableSettingsItemResponse>? = null

    override fun toString() = "GeneratedJsonAdapter(NonReplaceableSettingsItemResponse)"

    override fun fromJson(reader: JsonReader): NonReplaceableSettingsItemResponse {
        var id: String? = null
        var name: String? = null
        var previewImage: String? = null
        var isNonReplaceable: Boolean? = null
        var isActive: Boolean? = null
        // A set bit tells the synthetic constructor to use the default; a read property clears its bit
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    previewImage = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isNonReplaceable = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five bits cleared means every property came from JSON. Clearing bits 1, 2, 4, 8 and
        // 16 from -1 gives -32, so no default is needed. If only id and name were read, the mask
        // is -4 and the defaults path is taken.
        return if (mask == -32) {
            NonReplaceableSettingsItemResponse(id, name, previewImage, isNonReplaceable, isActive)
        } else {
            val constructor = constructorRef ?: run {
                // The signature is the five property types, then the Int mask, then the marker
                // type. This matches the constructor Kotlin generates for a class with default
                // parameter values.
                val newConstructor = NonReplaceableSettingsItemResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            constructor.newInstance(id, name, previewImage, isNonReplaceable, isActive, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NonReplaceableSettingsItemResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("preview_image")
        stringAdapter.toJson(writer, value_.previewImage)
        writer.name("is_non_replaceable")
        booleanAdapter.toJson(writer, value_.isNonReplaceable)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }
}
