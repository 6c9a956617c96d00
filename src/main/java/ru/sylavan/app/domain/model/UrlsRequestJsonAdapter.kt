/*
 * Reads and writes a UrlsRequest as a JSON object with a single "filter" field, and hands the
 * nested object to the UrlFilterRequest adapter. If the field is present, the plain constructor
 * builds the result. If it is absent, a constructor looked up by reflection builds it, so that
 * Kotlin's default value applies.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrlsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrlsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("filter")

    private val urlFilterRequestAdapter: JsonAdapter<UrlFilterRequest> = moshi.adapter(
        UrlFilterRequest::class.java,
        emptySet(),
        "filter"
    )

    /**
     * The constructor is looked up the first time it is needed and then reused. Concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<UrlsRequest>? = null

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(UrlsRequest)") }

    override fun fromJson(reader: JsonReader): UrlsRequest {
        reader.beginObject()

        var filter: UrlFilterRequest? = null
        // A set bit 0 means filter should take its default. The value -1 has every bit set, and
        // reading filter clears bit 0, giving -2.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> {
                    filter = urlFilterRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filter", "filter", reader)
                    mask = -2
                }
            }
        }

        reader.endObject()

        if (mask == -2) return UrlsRequest(filter as UrlFilterRequest)

        // Missing properties fall back to the default-arguments constructor
        val ctor = constructorRef
            ?: UrlsRequest::class.java
                .getDeclaredConstructor(UrlFilterRequest::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // With mask -1, the default-arguments constructor ignores the null filter and uses
        // UrlFilterRequest() instead.
        return ctor.newInstance(filter, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UrlsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("filter")
        urlFilterRequestAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }
}
