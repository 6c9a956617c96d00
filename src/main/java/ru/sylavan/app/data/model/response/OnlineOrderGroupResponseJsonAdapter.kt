/*
 * Converts OnlineOrderGroupResponse to and from JSON with Moshi, using the keys name, text and
 * products. The constructor builds one delegate adapter per property from the given Moshi
 * instance, and both fromJson and toJson go through them. fromJson reads the object into nullable
 * locals in whatever key order arrives and builds the data class only after the object ends. A
 * required key that is absent or explicitly null fails with a Moshi exception rather than taking a
 * default.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnlineOrderGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineOrderGroupResponse>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for name, 1 for text and 2 for
     * products, which the when branches in fromJson depend on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "text", "products")

    val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    val textAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "text"
    )

    /**
     * The parameterized type asks Moshi for a List<OnlineOrderProductListResponse> adapter, so
     * each element goes through that type's own adapter.
     */
    val productListResponseAdapter: JsonAdapter<List<OnlineOrderProductListResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OnlineOrderProductListResponse::class.java
            ), emptySet(), "productListResponse"
        )

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("OnlineOrderGroupResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): OnlineOrderGroupResponse {
        var name: String? = null
        var text: String? = null
        var productListResponse: List<OnlineOrderProductListResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options, and skipping its value keeps extra server fields
            // from breaking parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                          // An explicit JSON null for name fails here, while a missing name key
                          // fails only at construction below.
                          throw Util.unexpectedNull("name","name",reader)
                     }
                }
                // text has no null check, so an explicit null, an absent key or a later duplicate
                // null all leave it null.
                1 -> text = textAdapter.fromJson(reader)
                2 -> {
                    productListResponse = productListResponseAdapter.fromJson(reader)
                    if (productListResponse == null) {
                          throw Util.unexpectedNull("productListResponse","products",reader)
                     }
                }
            }
        }
        reader.endObject()
        // Required keys missing from the object are detected here, after the whole object has been
        // read.
        return OnlineOrderGroupResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            text = text,
            productListResponse = productListResponse
                ?: throw Util.missingProperty("productListResponse", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineOrderGroupResponse?) {
        if (value_ == null) {
            // Callers that may pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        // Whether a null text is written as an explicit null or dropped depends on the writer's
        // serializeNulls setting.
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("products")
        productListResponseAdapter.toJson(writer, value_.productListResponse)
        writer.endObject()
    }
}
