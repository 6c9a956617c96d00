/*
 * Converts between JSON objects carrying an "id_token" string and IdTokenResponse through Moshi's
 * streaming reader and writer. fromJson reads the one known key with a shared String adapter and
 * records in a bit mask whether it was seen. When it was seen, the primary constructor is called
 * directly. Otherwise a reflective constructor that takes the mask is looked up once, cached in a
 * volatile field and invoked. toJson writes the single field back under the same key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * each does its own lookup and either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<IdTokenResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IdTokenResponse)".toString()

    override fun fromJson(reader: JsonReader): IdTokenResponse? {
        reader.beginObject()
        var id_token: String? = null
        // Starts with every bit set; clearing bit 0 marks id_token as read, so -1 and -2 gives -2.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields never fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id_token = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once rather than being treated like an
                    // absent key.
                    if (id_token == null) {
                        throw Util.unexpectedNull(
                            "token",
                            "id_token",
                            reader
                        )
                    }
                    mask0 = mask0 and -2
                }
            }
        }

        reader.endObject()
        // Equals -2 only when id_token was read; any other value means the key never appeared.
        if (mask0 == -2) {
            return IdTokenResponse(id_token as String)
        }

        // Property missing: use the synthetic constructor that applies the default value
        val localConstructor: Constructor<IdTokenResponse> =
            (constructorRef ?: IdTokenResponse::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it })

        // On this path id_token is still null and mask0 is still -1.
        return localConstructor.newInstance(id_token, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: IdTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
