/*
 * Converts between ComboTagResponse and a JSON object with keys id, action_id, name and selected.
 * fromJson reads each known key through the adapter for its type, skips unknown keys and notes
 * present keys in mask0. The mask then picks either the plain constructor or the reflective
 * defaults-aware one cached in constructorRef. toJson writes all four keys in order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComboTagResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComboTagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action_id", "name", "selected")
    /**
     * Boxed Int and Boolean classes are requested because the properties are nullable, so a JSON
     * null can be held as null. actionId and name share the String adapter.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionId")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(ComboTagResponse)"
    }

    override fun fromJson(reader: JsonReader): ComboTagResponse {
        reader.beginObject()
        var id: Int? = null
        var actionId: String? = null
        var name: String? = null
        var isSelected: Boolean? = null
        // Bit 0 is id, bit 1 action_id, bit 2 name and bit 3 selected; a bit still set means that
        // key was not seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    actionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four bits were cleared. JSON {"id":5,"selected":true} leaves mask0 = -1
        // and -2 and -9 = -10, so bits 1 and 2 remain and actionId and name take their defaults
        // through the else branch.
        if (mask0 == -16) {
            return ComboTagResponse(
                id = id,
                actionId = actionId,
                name = name,
                isSelected = isSelected
            )
        } else {
            // The parameter types must match the declaration exactly, boxed Integer and Boolean
            // included, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ComboTagResponse> = this.constructorRef ?:
            ComboTagResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                id,
                actionId,
                name,
                isSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ComboTagResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("action_id")
        stringAdapter.toJson(writer, value_.actionId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    /**
     * Set once after the first lookup; volatile makes the cached constructor visible to other
     * threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ComboTagResponse>? = null
}
