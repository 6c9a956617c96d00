/*
 * Reads and writes ParametersAddressRequest, whose only key, comment, may be omitted but not set
 * to JSON null. Bit 0 of mask records whether comment was read. That choice picks between a direct
 * constructor call and a cached reflected constructor that applies the declared default.
 */
package ru.sylavan.app.data.model.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParametersAddressRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParametersAddressRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment")
    private val commentAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    @Volatile
    private var constructorRef: Constructor<ParametersAddressRequest>? = null

    override fun fromJson(reader: JsonReader): ParametersAddressRequest {
        var comment: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comment = commentAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "comment",
                            "comment",
                            reader,
                        )
                    // Clearing bit 0 (value 1) turns -1 into 0xFFFFFFFE, which is -2.
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // In this branch comment was read and a null was already rejected above, so the non-null
        // assertion cannot fail.
        if (mask == 0xFFFFFFFE.toInt()) {
            return ParametersAddressRequest(
                comment = comment!!,
            )
        } else {
            val localConstructor: Constructor<ParametersAddressRequest> = this.constructorRef
                ?: ParametersAddressRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: {} keeps the mask at -1, so comment is passed as null. Because bit 0 is
            // set, the constructor substitutes its default.
            return localConstructor.newInstance(
                comment,
                mask,
                null,
            )
        }
    }

    /**
     * A null input throws; comment is always written.
     */
    override fun toJson(writer: JsonWriter, value_: ParametersAddressRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ParametersAddressRequest").append(')')
    }
}
