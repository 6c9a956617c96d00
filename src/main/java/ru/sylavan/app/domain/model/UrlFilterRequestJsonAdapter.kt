/*
 * Converts UrlFilterRequest to and from a JSON object with a single "code" array. fromJson clears
 * bit 0 of a mask when "code" is read. If it was read, the primary constructor is used; otherwise
 * a reflected defaults constructor, cached in constructorRef, fills in the class's default list.
 * toJson always writes the current list under "code".
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrlFilterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlFilterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "code"
        )

    @Volatile
    private var constructorRef: Constructor<UrlFilterRequest>? = null

    override fun fromJson(reader: JsonReader): UrlFilterRequest? {
        var code: List<String>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "code": null throws rather than falling back to the default list; only an
                    // absent key gets the default.
                    code = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code", "code", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared. An empty array [] still counts as present, so it stays
        // empty instead of becoming the defaults.
        if (mask == -2) {
            return UrlFilterRequest(
                code = code as List<String>
            )
        } else {
            // A missing "code" falls back to the default list through the synthetic defaults constructor
            val localConstructor: Constructor<UrlFilterRequest> = this.constructorRef ?:
            UrlFilterRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                }
            // Example: {} leaves the mask at -1, so bit 0 tells the constructor to ignore the null
            // code argument and use the six-code default.
            return localConstructor.newInstance(
                code,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UrlFilterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        listOfStringAdapter.toJson(writer, value_.code)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UrlFilterRequest").append(')')
    }
}
