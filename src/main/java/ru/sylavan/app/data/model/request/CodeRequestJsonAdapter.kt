/*
 * Converts CodeRequest to and from JSON. The property salt is read from and written to the key h.
 * phone is required, while salt may be null or absent. fromJson tracks with a mask whether h was
 * read and picks either the primary constructor or a cached reflective constructor that applies
 * salt's declared default.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "h")
    private val phoneAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone"
    )
    /**
     * This looks up the same String type as phoneAdapter; the separate field name only labels
     * lookup errors.
     */
    private val saltAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "salt"
    )
    @Volatile private var constructorRef: Constructor<CodeRequest>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append("(CodeRequest)")
    }

    override fun fromJson(reader: JsonReader): CodeRequest {
        var phone: String? = null
        var salt: String? = null
        // Only bit 1 (value 2) is used, and it is cleared when h is read.
        var constructorMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    phone = this.phoneAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }

                1 -> {
                    salt = this.saltAdapter.fromJson(reader)
                    // A JSON null for h is kept and still clears the bit, so it counts as a
                    // supplied value.
                    constructorMask = constructorMask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used directly.
        if (constructorMask == 0xfffffffd.toInt()) {
            // When h is present, the mask is -1 with bit 1 cleared, which is 0xfffffffd, so this
            // path is taken.
            return CodeRequest(
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                salt
            )
        }
        var localConstructor: Constructor<CodeRequest>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = CodeRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // When h is absent, bit 1 stays set, so the constructor ignores the null passed for salt
        // and uses its default.
        return localConstructor.newInstance(
            phone ?: throw Util.missingProperty("phone", "phone", reader),
            salt,
            constructorMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        this.phoneAdapter.toJson(writer, value_.phone)
        writer.name("h")
        // A null salt is still written under h, subject to the writer's serializeNulls setting.
        this.saltAdapter.toJson(writer, value_.salt)
        writer.endObject()
    }
}
