/*
 * Converts JSON objects with keys id, name, sex_code and birth_date to Child and back. fromJson
 * reads known keys, skips the rest and marks present keys in mask0. If all four are present it
 * calls the plain constructor; otherwise it calls Kotlin's defaults-aware constructor through
 * reflection, cached in constructorRef. toJson writes all four keys in a fixed order, handing null
 * properties to the String adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Child>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sex_code", "birth_date")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(Child)"
    }

    override fun fromJson(reader: JsonReader): Child {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var sexCode: String? = null
        var birthDate: String? = null
        // All bits start set, meaning absent, and each key read clears its bit, from bit 0 for id
        // through bit 3 for birth_date. A repeated key keeps its last value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    sexCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    birthDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared. With only id and name present, mask0 = -1 and
        // -2 and -3 = -4, so bits 2 and 3 stay set and the else branch runs.
        if (mask0 == -16) {
            return Child(
                id = id,
                name = name,
                sexCode = sexCode,
                birthDate = birthDate
            )
        } else {
            // The mask and a null marker follow the four values, and each set bit makes the
            // constructor use that property's default instead of the value passed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Child> = this.constructorRef ?:
                    Child::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                id,
                name,
                sexCode,
                birthDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Child?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("sex_code")
        this.stringAdapter.toJson(writer, value_.sexCode)
        writer.name("birth_date")
        this.stringAdapter.toJson(writer, value_.birthDate)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Child>? = null
}
