/*
 * Converts BasketProductPreviewResponse to and from a JSON object with five optional keys. The
 * three strings share one nullable String adapter and the two flags share one nullable Boolean
 * adapter. fromJson clears one mask bit for each key it meets and builds the object directly when
 * all five appeared. Otherwise it calls a reflective default-argument constructor that fills
 * absent fields with their defaults. toJson writes the five keys back in options order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketProductPreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasketProductPreviewResponse>() {
    /**
     * Option index n matches when-branch n and mask bit n, so a new key needs all three kept in
     * step.
     */
    private val options: Options = Options.of("id", "preview_image", "name", "active", "is_non_replaceable")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean type, matching the nullable Boolean?
     * fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "active")

    @Volatile
    private var constructorRef: Constructor<BasketProductPreviewResponse>? = null



    override fun fromJson(reader: JsonReader): BasketProductPreviewResponse  {
        var id: String? = null
        var previewImage: String? = null
        var name: String? = null
        var active: Boolean? = null
        var isNonReplaceable: Boolean? = null
        // Each key that is read clears its own bit: id 1, preview_image 2, name 4, active 8,
        // is_non_replaceable 16. With all five present, -1 minus 31 gives -32. A repeated key
        // overwrites the earlier value and leaves the mask unchanged.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    previewImage = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    active = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isNonReplaceable = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only id and name gives -1 and ~1 and ~4 = -6. The bits for
        // previewImage, active and isNonReplaceable stay set, so the synthetic constructor gives
        // those three their defaults of null, while id and name keep the parsed values.
        if (mask0 == -32) {
            return BasketProductPreviewResponse(
                id = id,
                previewImage = previewImage,
                name = name,
                active = active,
                isNonReplaceable = isNonReplaceable
            )
        } else {
            // The signature is the five declared parameter types, then Int for the mask and the
            // DefaultConstructorMarker class, for which null is passed. It is looked up once and
            // then reused from the @Volatile field.
            val localConstructor = this.constructorRef ?: BasketProductPreviewResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            return localConstructor.newInstance(id,
                previewImage,
                name,
                active,
                isNonReplaceable,
                mask0,
                null)
        }
    }

    /**
     * Writes all five keys every time. A null value is refused unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BasketProductPreviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("preview_image")
            this.stringAdapter.toJson(writer, value_.previewImage)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("active")
            this.booleanAdapter.toJson(writer, value_.active)
            writer.name("is_non_replaceable")
            this.booleanAdapter.toJson(writer, value_.isNonReplaceable)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketProductPreviewResponse)"
    }
}
