/*
 * Converts between JSON offer objects and CategoryOfferEntity. fromJson reads action_id, name and
 * description and clears one mask bit for each key it sees. It then picks the plain constructor
 * when all three keys arrived, and otherwise a cached reflective constructor, so that each absent
 * property takes its declared default. toJson writes the three keys back through the single String
 * adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** A [JsonAdapter] for [CategoryOfferEntity]. */
public class CategoryOfferEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryOfferEntity>() {
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("CategoryOfferEntity")
        append(')')
    }

    /**
     * Index order gives both the when branch and the mask bit: action_id is bit 0, name is bit 1,
     * description is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action_id",
        "name",
        "description",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    @Volatile
    private var constructorRef: Constructor<CategoryOfferEntity>? = null

    public override fun fromJson(reader: JsonReader): CategoryOfferEntity {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        // All bits start set, meaning every property uses its default until its key is read.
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
                    id = stringAdapter.fromJson(reader)
                    // Property with default value changed, make sure to pass it into constructor
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // Property with default value changed, make sure to pass it into constructor
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    // Property with default value changed, make sure to pass it into constructor
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared, reached only when all three keys appeared.
        // Example: JSON with only name leaves 0xfffffffd, so the reflective path runs and id and
        // description take their defaults.
        if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CategoryOfferEntity(
                id = id,
                name = name,
                description = description,
            )
        } else {
            val localConstructor: Constructor<CategoryOfferEntity> =
                this.constructorRef ?: CategoryOfferEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For each bit still set in mask, the constructor ignores the passed null and uses
            // that parameter's default; the final null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                description,
                mask,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CategoryOfferEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        // id is written under action_id, the key fromJson reads it from.
        writer.name("action_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
